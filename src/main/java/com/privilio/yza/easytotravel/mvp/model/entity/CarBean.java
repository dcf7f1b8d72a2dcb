/*
 * Describes one car search record that ORMLite maps to the table tb_car_search. Only the four
 * annotated fields (brand id and name, series id and name) are stored as columns. The picture
 * URLs, model, title and payment fields live only in memory, so a row read back from the table
 * leaves them null. Getters and setters just read and write the fields, with no checks.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite builds rows through the implicit no-argument constructor, so adding a constructor with
 * parameters also needs an explicit empty one.
 */
@DatabaseTable(tableName = "tb_car_search")
public class CarBean {
    /**
     * Not annotated, so it is never written to or read from the table.
     */
    private String topPictureUrl;
    private String pictureUrl;//汽车图片连接
    private String modelName;
    private String modelId;
    /**
     * Payment amounts are kept as text; nothing here parses or validates them.
     */
    private String firstPay;//首付
    @DatabaseField
    private int brandId;//品牌id
    @DatabaseField
    private String brandName;// 品牌
    /**
     * seriesId is the primary key, so records are told apart by series alone, and two beans with
     * the same series id refer to one row.
     */
    @DatabaseField(id = true, unique = true, index = true)
    private int seriesId;//车系

    @DatabaseField
    private String seriesName;//系列名称
    private String monthPay;//月供
    private String title;


    public String getTopPictureUrl() {
        return topPictureUrl;
    }

    public void setTopPictureUrl(String topPictureUrl) {
        this.topPictureUrl = topPictureUrl;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }


    public String getFirstPay() {
        return firstPay;
    }

    public void setFirstPay(String firstPay) {
        this.firstPay = firstPay;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getMonthPay() {
        return monthPay;
    }

    public void setMonthPay(String monthPay) {
        this.monthPay = monthPay;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }


    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }
}
