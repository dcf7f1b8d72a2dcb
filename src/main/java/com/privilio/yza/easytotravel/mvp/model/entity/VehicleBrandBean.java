package com.privilio.yza.easytotravel.mvp.model.entity;

import me.yokeyword.indexablerv.IndexableEntity;

import java.util.Locale;

/**
 * A car brand of the brand picker; its identity is the brand id as text.
 */
public class VehicleBrandBean implements DialogChooseItem, IndexableEntity {
    private int vehicleBrandId;
    private String vehicleBrandName;
    private String pinyin;

    public int getVehicleBrandId() {
        return vehicleBrandId;
    }

    public String getVehicleBrandName() {
        return vehicleBrandName;
    }

    @Override
    public String getFieldIndexBy() {
        return vehicleBrandName;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.vehicleBrandName = indexField;
    }

    /**
     * The list gives the name's pinyin; it is kept in lower case, as the search compares it
     * with the lower-cased query.
     */
    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin == null ? null : pinyin.toLowerCase(Locale.ROOT);
    }

    @Override
    public String getIdentityId() {
        return String.valueOf(vehicleBrandId);
    }

    @Override
    public String getItemName() {
        return vehicleBrandName;
    }

    /**
     * Brand items carry no picture: the URL is null and the resource id is 0.
     */
    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public int getImageResId() {
        return 0;
    }
}
