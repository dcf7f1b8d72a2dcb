/*
 * Groups the fields of one supplier vehicle entry: brand, series and model each as an id paired
 * with a display name, money and stock amounts kept as text, two int status codes, five image
 * strings and a nested holder of two TraditionBean lists. There is no logic. Every property is a
 * plain getter/setter pair, so values pass through unchanged, and anything never set stays at the
 * Java default of 0 for int fields and null for the rest.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import java.util.List;

public class EditSupplierCarBean {
    /**
     * The four ids are primitive ints, so a missing value reads as 0 rather than null, and callers
     * cannot tell an absent id from an id of 0.
     */
    private int vehicleModelDetlId; // 车型详情id
    private int brandId;  // 品牌id
    private String brandName;  // 品牌名称
    private int seriesId;  // 车系id
    private String seriesName;  // 车系名称
    private int modelId; // 车款id
    private String modelName; // 车款名称
    /**
     * Price, inventory, tax and both insurance amounts are Strings, so any arithmetic or
     * comparison needs the caller to parse them and to handle null or non-numeric text first.
     */
    private String purchasePrice; // 采购单价
    private String inventory; // 库存
    private String purchaseTax; // 购置税
    private String businessInsurance;  // 商业险
    private String trafficInsurance; // 交强险
    /**
     * auditStatus and supplyStatus are bare int codes with no constants or range checks defined
     * here, so any int is accepted, and unset they read as 0.
     */
    private int auditStatus; // 审核状态
    /**
     * The five image fields hold Strings with no format checks, and each may be null on its own,
     * so display code should test each one.
     */
    private String positiveImage;
    private String trailImage;
    private String centerImage;
    private String offsideImage;
    private String accessoriesImage;
    private int supplyStatus;  // 供应状态
    /**
     * This is null until set, and the two strategy lists are reached only through this holder, so
     * callers must null-check it before calling getPlanSecondList or getPlanThirdList.
     */
    private SupplierStrategyListResVO strategyListVO; //二次-三次策略列表
    public int getVehicleModelDetlId() {
        return vehicleModelDetlId;
    }

    public void setVehicleModelDetlId(int vehicleModelDetlId) {
        this.vehicleModelDetlId = vehicleModelDetlId;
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

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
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

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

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

    public int getSupplyStatus() {
        return supplyStatus;
    }

    public void setSupplyStatus(int supplyStatus) {
        this.supplyStatus = supplyStatus;
    }

    public SupplierStrategyListResVO getStrategyListVO() {
        return strategyListVO;
    }

    public void setStrategyListVO(SupplierStrategyListResVO strategyListVO) {
        this.strategyListVO = strategyListVO;
    }

    /**
     * It is static nested, so it can be built without an EditSupplierCarBean instance. It only
     * pairs two TraditionBean lists, and its setters store the given list references.
     */
    public static class SupplierStrategyListResVO {
        private List<TraditionBean> planSecondList; // 二次策略
        private List<TraditionBean> planThirdList; //三次策略

        public List<TraditionBean> getPlanSecondList() {
            return planSecondList;
        }

        public void setPlanSecondList(List<TraditionBean> planSecondList) {
            this.planSecondList = planSecondList;
        }

        public List<TraditionBean> getPlanThirdList() {
            return planThirdList;
        }

        public void setPlanThirdList(List<TraditionBean> planThirdList) {
            this.planThirdList = planThirdList;
        }
    }


}
