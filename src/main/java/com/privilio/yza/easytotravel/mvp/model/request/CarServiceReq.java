/*
 * Holds an address, a content string, a carServiceCagegoryId and a csmtId. All four are set by the
 * constructor and can be changed later through plain getters and setters.
 */
package com.privilio.yza.easytotravel.mvp.model.request;

public class CarServiceReq {

    private String addr;
    private int carServiceCagegoryId;
    private String content;
    private int csmtId;

    /**
     * Parameters alternate String, int, String, int by position. Swapping addr with content, or
     * the two ids with each other, still compiles.
     */
    public CarServiceReq(String addr, int carServiceCagegoryId, String content, int csmtId) {
        this.addr = addr;
        this.carServiceCagegoryId = carServiceCagegoryId;
        this.content = content;
        this.csmtId = csmtId;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public int getCarServiceCagegoryId() {
        return carServiceCagegoryId;
    }

    public void setCarServiceCagegoryId(int carServiceCagegoryId) {
        this.carServiceCagegoryId = carServiceCagegoryId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCsmtId() {
        return csmtId;
    }

    public void setCsmtId(int csmtId) {
        this.csmtId = csmtId;
    }
}
