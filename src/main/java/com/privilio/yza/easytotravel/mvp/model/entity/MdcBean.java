package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * One car-knowledge article: title, head image and the page to open.
 */
public class MdcBean {
    private String title;
    private String headImg;
    private String shareUrl;

    public String getTitle() {
        return title;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
