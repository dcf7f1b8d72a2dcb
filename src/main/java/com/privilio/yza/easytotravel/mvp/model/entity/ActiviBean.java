package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * One activity card of the promotion page. Image paths are relative to the space host.
 */
public class ActiviBean {
    private String title;
    private String url;
    private String pictureUrl;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
