package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * A tag a buyer show can carry.
 */
public class ShowTag {
    private String content;

    public String getContent() {
        return content;
    }
}
