/*
 * Carries five integer verification status flags, with no logic beyond getters and setters.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

public class AuthBean {
    /**
     * zmNumStatus : 1
     * bfAuthStatus : 1
     * bqsStatus : 1
     * tdStatus : 1
     * jxlStatus : 1
     */

    private int zmNumStatus;//芝麻提交状态
    /**
     * The sample sets every flag to 1; a flag missing from the input stays at the int default 0,
     * which differs from that value.
     */
    private int bfAuthStatus;//百维认证状态
    private int bqsStatus;//白骑士认证状态
    private int tdStatus;//同盾认证状态
    private int jxlStatus;//极速联认证状态

    /**
     * Each getter returns the raw int and leaves the meaning of each code to the caller.
     */
    public int getZmNumStatus() {
        return zmNumStatus;
    }

    public void setZmNumStatus(int zmNumStatus) {
        this.zmNumStatus = zmNumStatus;
    }

    public int getBfAuthStatus() {
        return bfAuthStatus;
    }

    public void setBfAuthStatus(int bfAuthStatus) {
        this.bfAuthStatus = bfAuthStatus;
    }

    public int getBqsStatus() {
        return bqsStatus;
    }

    public void setBqsStatus(int bqsStatus) {
        this.bqsStatus = bqsStatus;
    }

    public int getTdStatus() {
        return tdStatus;
    }

    public void setTdStatus(int tdStatus) {
        this.tdStatus = tdStatus;
    }

    public int getJxlStatus() {
        return jxlStatus;
    }

    public void setJxlStatus(int jxlStatus) {
        this.jxlStatus = jxlStatus;
    }
}
