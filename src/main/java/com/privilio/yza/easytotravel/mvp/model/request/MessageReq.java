/*
 * Request body for a paged message query. The constructor sets all four int fields, which are
 * public and also exposed through plain getters and setters, so callers may use either.
 */
package com.privilio.yza.easytotravel.mvp.model.request;

public class MessageReq {
    public int cstmId;
    public int msgType;
    /**
     * No range check is made; the page index and size are stored exactly as passed, including zero
     * or negative values.
     */
    public int pageIndex;
    public int pageSize;

    public MessageReq(int cstmId, int msgType, int pageIndex, int pageSize) {
        this.cstmId = cstmId;
        this.msgType = msgType;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public int getCstmId() {
        return cstmId;
    }

    public void setCstmId(int cstmId) {
        this.cstmId = cstmId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
