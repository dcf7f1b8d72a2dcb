/*
 * Holds three int values for a message update, set only through setters; with no explicit
 * constructor, each starts at 0 until assigned.
 */
package com.privilio.yza.easytotravel.mvp.model.request;

public class MessageUpdate {
    private int messageId;
    private int messageTemplateId;
    private int type;

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public int getMessageTemplateId() {
        return messageTemplateId;
    }

    public void setMessageTemplateId(int messageTemplateId) {
        this.messageTemplateId = messageTemplateId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
