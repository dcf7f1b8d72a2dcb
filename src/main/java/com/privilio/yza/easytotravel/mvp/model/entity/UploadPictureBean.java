package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * One picture the customer has uploaded, with its description.
 */
public class UploadPictureBean {
    private String fileUrl;
    private String desc;

    public String getFileUrl() {
        return fileUrl;
    }

    public String getDesc() {
        return desc;
    }
}
