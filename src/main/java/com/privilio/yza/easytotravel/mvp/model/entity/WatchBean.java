package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * One picture of a car model.
 */
public class WatchBean {
    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
