/*
 * Read-only detail of a customised model: brand, series and model ids and names, a title, a guide
 * price, two document links, tags and three titled sections. Every member is a getter, so the
 * object is only read as delivered.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import java.util.List;

/**
 * Detail of a customised car model: the model, its tags and three text sections.
 */
public class CustomizationVehicleDetailBean {
    private int brandId;
    private String brandName;
    private int seriesId;
    private String seriesName;
    private int modelId;
    private String modelName;
    private String title;
    /**
     * A double, so formatting it for display is up to the caller; a missing value reads 0.0.
     */
    private double guidancePrice;
    private String agreementUrl;
    private String statementUrl;
    private List<String> tags;
    private String firstSectionTitle;
    /**
     * The first section is one block of text, while the second and third are lists of SectionBean
     * entries.
     */
    private String firstSectionMsg;
    private String secondSectionTitle;
    private List<SectionBean> secondSectionMsg;
    private String thirdSectionTitle;
    /**
     * The lists have no initializer, so they stay null when absent.
     */
    private List<SectionBean> thirdSectionMsg;

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public int getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getTitle() {
        return title;
    }

    public double getGuidancePrice() {
        return guidancePrice;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public String getStatementUrl() {
        return statementUrl;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getFirstSectionTitle() {
        return firstSectionTitle;
    }

    public String getFirstSectionMsg() {
        return firstSectionMsg;
    }

    public String getSecondSectionTitle() {
        return secondSectionTitle;
    }

    public List<SectionBean> getSecondSectionMsg() {
        return secondSectionMsg;
    }

    public String getThirdSectionTitle() {
        return thirdSectionTitle;
    }

    public List<SectionBean> getThirdSectionMsg() {
        return thirdSectionMsg;
    }
}
