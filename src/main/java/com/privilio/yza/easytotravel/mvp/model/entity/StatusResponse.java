package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * Bare answer of the card-verification endpoints: a success flag and a message, no payload.
 */
public class StatusResponse {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
