package com.privilio.yza.easytotravel.mvp.model.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import me.yokeyword.indexablerv.IndexableEntity;

import java.util.Locale;

/**
 * A city that can be chosen; also stored as the recently picked cities. pinyin is the lower-case
 * pinyin of the name, used for search.
 */
@DatabaseTable(tableName = "tb_city")
public class CityEntity implements IndexableEntity {
    @DatabaseField(id = true)
    private int cityId;
    @DatabaseField
    private String cityName;
    @DatabaseField
    private int provinceId;
    @DatabaseField
    private String provinceName;
    @DatabaseField
    private String pinyin;

    public CityEntity() {
    }

    public CityEntity(int cityId, String cityName, int provinceId, String provinceName) {
        this.cityId = cityId;
        this.cityName = cityName;
        this.provinceId = provinceId;
        this.provinceName = provinceName;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getPinyin() {
        return pinyin;
    }

    @Override
    public String getFieldIndexBy() {
        return cityName;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.cityName = indexField;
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
