package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * A filter chip of the car search: type says which filter (1 brand, 5 city, 6 list, 7 series,
 * others price ranges) and content is the text shown.
 */
public class ConditionBean {
    private int type;
    private String content;

    public ConditionBean(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
