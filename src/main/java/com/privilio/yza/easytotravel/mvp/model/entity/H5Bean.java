package com.privilio.yza.easytotravel.mvp.model.entity;

import java.io.Serializable;

/**
 * What the web view opens: the url with its title, and whether (and with which text and picture) it
 * can be shared. Passed in the Intent, hence Serializable.
 */
public class H5Bean implements Serializable {
    private boolean share;
    private String title;
    private String content;
    private String url;
    private String picUrl;

    public H5Bean(boolean share, String title, String content, String url, String picUrl) {
        this.share = share;
        this.title = title;
        this.content = content;
        this.url = url;
        this.picUrl = picUrl;
    }

    public boolean getShare() {
        return share;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
