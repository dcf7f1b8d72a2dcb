/*
 * Holds four String values, faceAddr, faceFile, faceToken and flowId, through plain getter and
 * setter pairs with no validation or derived values, so every field is null until set and is
 * returned exactly as stored.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

public class FaceCheckBean {
    private String faceAddr;
    private String faceFile;
    private String faceToken;
    private String flowId;

    public String getFaceAddr() {
        return faceAddr;
    }

    public void setFaceAddr(String faceAddr) {
        this.faceAddr = faceAddr;
    }

    public String getFaceFile() {
        return faceFile;
    }

    public void setFaceFile(String faceFile) {
        this.faceFile = faceFile;
    }

    public String getFaceToken() {
        return faceToken;
    }

    public void setFaceToken(String faceToken) {
        this.faceToken = faceToken;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }
}
