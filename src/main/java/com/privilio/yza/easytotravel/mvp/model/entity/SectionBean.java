package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * One entry of a section of a customised car's detail: a title and its text.
 */
public class SectionBean {
    private String title;
    private String msg;

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }
}
