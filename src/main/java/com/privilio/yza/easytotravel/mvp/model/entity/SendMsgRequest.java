package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * Body of the PICC SMS endpoint: without a code it asks for a new SMS code, with one it checks the
 * code.
 */
public class SendMsgRequest {
    private String msgCode;

    public SendMsgRequest() {
    }

    public SendMsgRequest(String msgCode) {
        this.msgCode = msgCode;
    }
}
