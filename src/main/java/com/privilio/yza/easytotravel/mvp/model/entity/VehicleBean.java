/*
 * Describes one vehicle model together with a chosen finance plan, and also serves as an ORMLite
 * row in the table tb_vehicle keyed by modelId. Fields with @DatabaseField are stored. Fields
 * without it (seriesId, packageName, isMonthPay, firstPayRate, orderDate, source, sourceName, the
 * two button titles and the two URLs) live only in memory and in Java serialization, so a bean
 * read back from the table has them at their defaults. equals and hashCode use modelId alone, the
 * same key as the table, so collections and the database both treat beans with the same modelId as
 * one vehicle.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * ORMLite builds rows through a no-argument constructor, and the class relies on the implicit one,
 * so declaring any other constructor also requires declaring a no-arg one.
 */
@DatabaseTable(tableName = "tb_vehicle")
public class VehicleBean implements Serializable {
    /**
     * modelId is the primary key, so two rows with the same modelId cannot coexist in the table,
     * and the same value drives equals and hashCode below.
     */
    @DatabaseField(id = true, index = true, unique = true)
    private int modelId;
    @DatabaseField
    private int modelDetlId;
    @DatabaseField
    private String modelName;
    @DatabaseField
    private int brandId;
    @DatabaseField
    private String brandName;
    @DatabaseField
    private String seriesName;
    @DatabaseField
    private String guidePrice;
    @DatabaseField
    private String topPictureUrl;

    @DatabaseField
    private String content;//NC卡片要显示的内容
    @DatabaseField
    private String tagContent;//NC卡片要上的标签

    @DatabaseField
    private String firstPay;//首付
    @DatabaseField
    private String monthPay;//月供
    /**
     * The term is an int here, unlike the String peroid in TraditionBean, so moving a value
     * between the two needs parsing or formatting.
     */
    @DatabaseField
    private int term;//期数

    @DatabaseField
    private String lastpay;//尾款
    /**
     * Integer, so the column can be stored and read back as null, while the int columns below come
     * back as 0 when unset.
     */
    @DatabaseField
    private Integer proId;//方案id
    @DatabaseField
    private int cstmId;//客户id

    private int seriesId;
    /**
     * Stored as a String column; this class only keeps whatever setCmId receives and never derives
     * it.
     */
    @DatabaseField
    private String cmId;//计算唯一id

    /**
     * Starts false on every new bean; ORMLite reads the field itself, and the accessors isCompare
     * and setCompare follow the JavaBean naming for booleans.
     */
    @DatabaseField
    private boolean isCompare;//是否做过自动对比 true：已对比过 false:没有对比过

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getIsMonthPay() {
        return isMonthPay;
    }

    public void setIsMonthPay(int isMonthPay) {
        this.isMonthPay = isMonthPay;
    }

    private String packageName;//套餐名称
    private int isMonthPay;//是否支持选取套餐叠加月供



    private String firstPayRate;//首付率

    public String getFirstPayRate() {
        return firstPayRate;
    }

    public void setFirstPayRate(String firstPayRate) {
        this.firstPayRate = firstPayRate;
    }

    private String orderDate;//订单日期
    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    private int source;//进件来源
    private String sourceName;//进件来源名称

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    private String firstTitle;//匹配按钮显示文字

    public String getFirstTitle() {
        return firstTitle;
    }

    public void setFirstTitle(String firstTitle) {
        this.firstTitle = firstTitle;
    }

    private String title;//协议及声明按钮显示文字

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String agreementUrl;//协议地址
    private String statementUrl;//声明地址

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public String getStatementUrl() {
        return statementUrl;
    }

    public void setStatementUrl(String statementUrl) {
        this.statementUrl = statementUrl;
    }

    public boolean isCompare() {
        return isCompare;
    }

    public void setCompare(boolean compare) {
        isCompare = compare;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public int getCstmId() {
        return cstmId;
    }

    public void setCstmId(int cstmId) {
        this.cstmId = cstmId;
    }

    public String getCmId() {
        return cmId;
    }

    public void setCmId(String cmId) {
        this.cmId = cmId;
    }

    public Integer getProId() {
        return proId;
    }

    public void setProId(Integer proId) {
        this.proId = proId;
    }

    public String getLastpay() {
        return lastpay;
    }

    public void setLastpay(String lastpay) {
        this.lastpay = lastpay;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public int getModelDetlId() {
        return modelDetlId;
    }

    public void setModelDetlId(int modelDetlId) {
        this.modelDetlId = modelDetlId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getGuidePrice() {
        return guidePrice;
    }

    public void setGuidePrice(String guidePrice) {
        this.guidePrice = guidePrice;
    }

    public String getTopPictureUrl() {
        return topPictureUrl;
    }

    public void setTopPictureUrl(String topPictureUrl) {
        this.topPictureUrl = topPictureUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTagContent() {
        return tagContent;
    }

    public void setTagContent(String tagContent) {
        this.tagContent = tagContent;
    }

    public String getFirstPay() {
        return firstPay;
    }

    public void setFirstPay(String firstPay) {
        this.firstPay = firstPay;
    }

    public String getMonthPay() {
        return monthPay;
    }

    public void setMonthPay(String monthPay) {
        this.monthPay = monthPay;
    }

    public int getTerm() {
        return term;
    }

    public void setTerm(int term) {
        this.term = term;
    }

    /**
     * Equality uses only modelId: two beans with modelId 42 but different plans or prices are
     * equal, so a HashSet keeps one and List.contains matches either. instanceof makes a null
     * argument return false and lets subclasses through.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof VehicleBean)) {
            return false;
        }
        VehicleBean vehicleBean = (VehicleBean) obj;
        return modelId == vehicleBean.getModelId();
    }

    /**
     * Returns modelId itself, so equal beans always hash alike; modelId 42 hashes to 42.
     */
    @Override
    public int hashCode() {
        return modelId;
    }

    /**
     * Includes the unstored fields such as source, title and the URLs, but leaves out packageName,
     * isMonthPay and firstPayRate.
     */
    @Override
    public String toString() {
        return "VehicleBean{" +
                "modelId=" + modelId +
                ", modelDetlId=" + modelDetlId +
                ", modelName='" + modelName + '\'' +
                ", brandId=" + brandId +
                ", brandName='" + brandName + '\'' +
                ", seriesName='" + seriesName + '\'' +
                ", guidePrice='" + guidePrice + '\'' +
                ", topPictureUrl='" + topPictureUrl + '\'' +
                ", content='" + content + '\'' +
                ", tagContent='" + tagContent + '\'' +
                ", firstPay='" + firstPay + '\'' +
                ", monthPay='" + monthPay + '\'' +
                ", term=" + term +
                ", lastpay='" + lastpay + '\'' +
                ", proId=" + proId +
                ", cstmId=" + cstmId +
                ", cmId='" + cmId + '\'' +
                ", isCompare=" + isCompare +
                ", title='" + title + '\'' +
                ", firstTitle='" + firstTitle + '\'' +
                ", agreementUrl='" + agreementUrl + '\'' +
                ", statementUrl='" + statementUrl + '\'' +
                ", source=" + source +
                ", sourceName='" + sourceName + '\'' +
                ", orderDate='" + orderDate + '\'' +
                ", seriesId=" + seriesId +
                '}';
    }
}
