/*
 * Holds one bank card record that moves both ways: the getters expose what is read back, and the
 * setters fill the same object before it is sent to update the card. The two request-only fields,
 * the SMS code and its serial number, have setters but no getters, so this class never reads them
 * back.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * Bank card bound for repayment, as read back and as sent to update it (with the SMS code and its
 * serial number). front and back are the uploaded photo keys.
 */
public class Bank {
    private String name;
    private String idNo;
    private String bankName;
    private String bankCode;
    private String bankCardNo;
    private String mobile;
    private String front;
    private String back;
    private String msgVerifyCode;
    private String orderSn;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFront() {
        return front;
    }

    public void setFront(String front) {
        this.front = front;
    }

    public String getBack() {
        return back;
    }

    public void setBack(String back) {
        this.back = back;
    }

    /**
     * Write-only here: set on the outgoing object together with orderSn. A record read back keeps
     * both null unless something writes the fields directly.
     */
    public void setMsgVerifyCode(String msgVerifyCode) {
        this.msgVerifyCode = msgVerifyCode;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }
}
