/*
 * Holds a verification reply: a message, an int code, a serial-number string and two fields typed
 * Object. The Object fields accept any value, so readers must check the runtime type before
 * casting. Unset fields read null and code reads 0.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

public class VerifyBean {

    private String msg;
    private Object verifyCode;
    private int code;
    private Object agrmNo;
    private String snNo;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(Object verifyCode) {
        this.verifyCode = verifyCode;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getAgrmNo() {
        return agrmNo;
    }

    public void setAgrmNo(Object agrmNo) {
        this.agrmNo = agrmNo;
    }

    public String getSnNo() {
        return snNo;
    }

    public void setSnNo(String snNo) {
        this.snNo = snNo;
    }
}
