/*
 * Holds one message as read from the server: its ids, type label, title, a short brief, the full
 * content, a detail link and the creation time as text. It is also the element type of
 * HomeBean.PubMsgBean's list.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * One message of the customer (notice, order or system message).
 */
public class MessageBean {
    private int messageId;
    private int messageTemplateId;
    private String typeName;
    private String title;
    private String brief;
    private String content;
    private String dtlLink;
    private String createTime;

    public int getMessageId() {
        return messageId;
    }

    public int getMessageTemplateId() {
        return messageTemplateId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTitle() {
        return title;
    }

    public String getBrief() {
        return brief;
    }

    public String getContent() {
        return content;
    }

    public String getDtlLink() {
        return dtlLink;
    }

    public String getCreateTime() {
        return createTime;
    }
}
