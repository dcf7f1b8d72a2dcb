package com.privilio.yza.easytotravel.mvp.model.entity;

import me.yokeyword.indexablerv.IndexableEntity;

import java.util.Locale;

/**
 * One car brand of the brand lists. position is local: the row index used to mark the picked brand.
 */
public class CarInfo implements IndexableEntity {
    private int vehicleBrandId;
    private String name;
    private String logoUrl;
    private int position;
    private String pinyin;

    public int getVehicleBrandId() {
        return vehicleBrandId;
    }

    public void setVehicleBrandId(int vehicleBrandId) {
        this.vehicleBrandId = vehicleBrandId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.name = indexField;
    }

    /**
     * The list gives the name's pinyin; it is kept in lower case, as the search compares it
     * with the lower-cased query.
     */
    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin == null ? null : pinyin.toLowerCase(Locale.ROOT);
    }
}
