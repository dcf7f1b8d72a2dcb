package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * Envelope of every backend answer. success tells whether the call worked; code and msg carry the
 * server's result code (compared as text, e.g. "20705011") and its message; data holds the payload
 * of type T, or null when the call failed or returns nothing.
 */
public class BaseResponse<T> {
    private String code;
    private String msg;
    private boolean success;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }
}
