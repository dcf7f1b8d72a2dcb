/*
 * Plain data holder for adding a supplier vehicle: its field names match the keys in the JSON
 * sample, with ids and status as ints, prices, taxes, insurance and image references as strings,
 * and a list of payment stages. It has no logic; each getter and setter reads or replaces one
 * field.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import java.util.List;

/**
 * 描述：添加查询车辆数据Bean
 */
public class AddSupplierCarBean {

    /**
     * accessoriesImage : xvx
     * brandId : 1
     * businessInsurance : 34.20
     * centerImage : xxcx
     * inventory : vdfd
     * modelId : 1
     * offsideImage : vvdf
     * positiveImage : fv
     * purchasePrice : 1233564.00
     * purchaseTax : 213
     * seriesId : 1
     * supplierStrategyList : [{"stageNum":1,"stageCost":"0000.0"}]
     * supplyStatus : 1
     * trafficInsurance : 45.00
     * trailImage : bbcv
     * vehicleModelDetlId : 1
     */

    private String accessoriesImage;          //配件图片
    /**
     * Ids are ints, so an id that is never set reads 0 rather than null.
     */
    private int brandId;                      //品牌ID
    /**
     * Money values are kept as text, such as "34.20", so the decimal digits stay exactly as given
     * and nothing is rounded here.
     */
    private String businessInsurance;         //商业保险
    private String centerImage;               //中控图片
    /**
     * Kept as a String, so turning it into a count is left to the reader.
     */
    private String inventory;                 //库存
    private int modelId;                      //车型ID
    private String offsideImage;              //副驾图片
    private String positiveImage;             //正面图片
    /**
     * Large prices fit as text, e.g. "1233564.00" from the sample, with no floating-point
     * conversion.
     */
    private String purchasePrice;             //购车价格
    private String purchaseTax;               //购置税
    private int seriesId;                     //系列ID
    /**
     * An int code; the sample uses 1, and a value that is never set reads 0.
     */
    private int supplyStatus;                 //供应商供货状态
    private String trafficInsurance;          //交强险
    private String trailImage;                //尾部图片
    private int vehicleModelDetlId;           //供应商车型年款配置ID


    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * bean.
     */
    public List<TraditionBean> getSupplierStrategyList() {
        return supplierStrategyList;
    }

    /**
     * Keeps the given list reference; null is accepted and later returned as null.
     */
    public void setSupplierStrategyList(List<TraditionBean> supplierStrategyList) {
        this.supplierStrategyList = supplierStrategyList;
    }

    /**
     * Declared after its accessors; in the sample, each element has a stage number and a stage
     * cost, and the cost is again text.
     */
    private List<TraditionBean> supplierStrategyList;  //金额策略列表


    /**
     * The five image fields are plain strings, and nothing here checks their format.
     */
    public String getPositiveImage() {
        return positiveImage;
    }

    public void setPositiveImage(String positiveImage) {
        this.positiveImage = positiveImage;
    }

    public String getTrailImage() {
        return trailImage;
    }

    public void setTrailImage(String trailImage) {
        this.trailImage = trailImage;
    }

    public String getCenterImage() {
        return centerImage;
    }

    public void setCenterImage(String centerImage) {
        this.centerImage = centerImage;
    }

    public String getOffsideImage() {
        return offsideImage;
    }

    public void setOffsideImage(String offsideImage) {
        this.offsideImage = offsideImage;
    }

    public String getAccessoriesImage() {
        return accessoriesImage;
    }

    public void setAccessoriesImage(String accessoriesImage) {
        this.accessoriesImage = accessoriesImage;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public int getVehicleModelDetlId() {
        return vehicleModelDetlId;
    }

    public void setVehicleModelDetlId(int vehicleModelDetlId) {
        this.vehicleModelDetlId = vehicleModelDetlId;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getInventory() {
        return inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public String getPurchaseTax() {
        return purchaseTax;
    }

    public void setPurchaseTax(String purchaseTax) {
        this.purchaseTax = purchaseTax;
    }

    public String getBusinessInsurance() {
        return businessInsurance;
    }

    public void setBusinessInsurance(String businessInsurance) {
        this.businessInsurance = businessInsurance;
    }

    public String getTrafficInsurance() {
        return trafficInsurance;
    }

    public void setTrafficInsurance(String trafficInsurance) {
        this.trafficInsurance = trafficInsurance;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public int getSupplyStatus() {
        return supplyStatus;
    }

    public void setSupplyStatus(int supplyStatus) {
        this.supplyStatus = supplyStatus;
    }

}
