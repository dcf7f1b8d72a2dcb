/*
 * Holds an order number, a frame number, a flow id and several int status values as plain fields
 * with getters and setters and no logic. The int fields read 0 until set, so a value never set and
 * a value set to 0 look the same; the String fields stay null until set. Unlike OrderDetailsBean,
 * it does not implement Serializable.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

public class OutStateBean {

    private int contractStatus;
    private int faceCheckNum;
    private String flowId;
    private String frameNo;
    private String orderNo;
    private int trafficSheetStatus;
    private int vinCheckStatus;
    private int groupPhotoStatus;

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getFrameNo() {
        return frameNo;
    }

    public void setFrameNo(String frameNo) {
        this.frameNo = frameNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * An int count; the setter takes any value, negatives included, with no range check.
     */
    public int getFaceCheckNum() {
        return faceCheckNum;
    }

    public void setFaceCheckNum(int faceCheckNum) {
        this.faceCheckNum = faceCheckNum;
    }

    public int getContractStatus() {
        return contractStatus;
    }

    public void setContractStatus(int contractStatus) {
        this.contractStatus = contractStatus;
    }

    public int getVinCheckStatus() {
        return vinCheckStatus;
    }

    public void setVinCheckStatus(int vinCheckStatus) {
        this.vinCheckStatus = vinCheckStatus;
    }

    public int getTrafficSheetStatus() {
        return trafficSheetStatus;
    }

    public void setTrafficSheetStatus(int trafficSheetStatus) {
        this.trafficSheetStatus = trafficSheetStatus;
    }

    public int getGroupPhotoStatus() {
        return groupPhotoStatus;
    }

    public void setGroupPhotoStatus(int groupPhotoStatus) {
        this.groupPhotoStatus = groupPhotoStatus;
    }
}
