package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * One banner or advert slot. contentType 1 opens url in the web view, 2 opens the car model
 * carmodelId. pictureUrl is relative to the space host.
 */
public class BannerBean {
    private int contentType;
    private String title;
    private String url;
    private String pictureUrl;
    private String carmodelId;

    public int getContentType() {
        return contentType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getCarmodelId() {
        return carmodelId;
    }
}
