package com.privilio.yza.easytotravel.mvp.model.entity;

import me.yokeyword.indexablerv.IndexableEntity;

import java.util.Locale;

/**
 * One store (organisation) a car can be picked up at. pinyin is the lower-case pinyin of the name,
 * used for search.
 */
public class CarStoreBean implements IndexableEntity {
    private int orgId;
    private String name;
    private String addr;
    private String pinyin;

    public int getOrgId() {
        return orgId;
    }

    public String getName() {
        return name;
    }

    public String getAddr() {
        return addr;
    }

    public String getPinyin() {
        return pinyin;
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
