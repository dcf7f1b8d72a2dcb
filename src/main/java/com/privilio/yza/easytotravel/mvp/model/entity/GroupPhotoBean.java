package com.privilio.yza.easytotravel.mvp.model.entity;

import java.util.List;

/**
 * A group of uploaded photos: its name and the photo paths.
 */
public class GroupPhotoBean {
    private String name;
    private List<String> urls;

    public String getName() {
        return name;
    }

    public List<String> getUrls() {
        return urls;
    }
}
