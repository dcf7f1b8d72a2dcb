/*
 * Carries one order's details as a flat set of private fields with paired getters and setters and
 * no other logic. Money figures and dates are kept as ready text (the *Str fields,
 * createOrderDate, planHandVehicleDate), while ids, counts and status codes are ints and canGetCar
 * is a boolean. It implements Serializable, and every field type it uses (String, int, boolean,
 * String[]) is serializable too, so the whole object can pass through Java serialization. No
 * setter checks or changes its argument, so any value, null included for the object fields, is
 * stored as given. The match field is reached through two separate accessor pairs, described at
 * that field.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import java.io.Serializable;

public class OrderDetailsBean implements Serializable {

    private String addr;
    private String bizNo;
    private String bizStatus;
    private String bizStatusText;
    private String brandName;
    /**
     * A primitive boolean, so it reads false until setCanGetCar runs, and an unset value cannot be
     * told apart from an explicit false.
     */
    private boolean canGetCar;
    private String carmodelName;
    private String contractNo;
    private String createOrderDate;
    /**
     * Reads 0 when never set, as do orgId, rentTerm, vehicleModelId and vehicleModelDetlId; a real
     * 0 and a missing value look the same.
     */
    private int cstmId;
    /**
     * Stored as text; nothing in this bean parses it, so any arithmetic needs a parse step by the
     * caller, which must also cope with null or non-numeric text.
     */
    private String downPaymentStr;
    private String getCarStr;
    private String guidancePriceStr;
    /**
     * Held as a String, not a boolean, so a check compares text and must allow for null, which is
     * the value until setIsSign runs.
     */
    private String isSign;//是否签订合同
    private String monthySupplyStr;
    private String orgCode;
    private int orgId;
    private String orgName;
    private String payWay;
    private String planHandVehicleDate;
    /**
     * An int, so a term never set reads 0.
     */
    private int rentTerm;
    private String seriesName;
    private String tailAmountStr;
    private String topPictureUrl;
    private String vehicleBrand;//品牌名称
    private String vehicleModel;
    private int vehicleModelId;
    private int vehicleModelDetlId;
    private String packageName;

    /**
     * The bean defines no constants or range checks for this code, so setApplyType accepts any
     * int.
     */
    private int applyType;//订单状态
    /**
     * An int rather than a boolean; the setter stores any value unchanged and it reads 0 until
     * set.
     */
    private int showRecommendVehicle;

    /**
     * Shared by two accessor pairs, ifApplySuccess/setIfApplySuccess and getMatch/setMatch; a
     * write through either pair is seen by both getters, and when both setters run the later call
     * wins.
     */
    private int match;//是否签约成功
    /**
     * The getter and setter pass the array reference straight through with no copy, so changing an
     * element of the returned array changes this bean, and the field stays null until set.
     */
    private String[] rejectContent;
    private String plate;//车牌号
    private String applyNo;//编号
    private String proDesignType;//方案类型
    private String authorStatus;//是否授权

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getVehicleModelDetlId() {
        return vehicleModelDetlId;
    }

    public void setVehicleModelDetlId(int vehicleModelDetlId) {
        this.vehicleModelDetlId = vehicleModelDetlId;
    }

    public int getApplyType() {
        return applyType;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public int getShowRecommendVehicle() {
        return showRecommendVehicle;
    }

    public void setShowRecommendVehicle(int showRecommendVehicle) {
        this.showRecommendVehicle = showRecommendVehicle;
    }

    /**
     * Returns the same field as getMatch. Its name has no get or is prefix, so JavaBeans
     * introspection sees no readable property for it, while setIfApplySuccess still forms a
     * write-only property named ifApplySuccess.
     */
    public int ifApplySuccess() {
        return match;
    }

    public void setIfApplySuccess(int match) {
        this.match = match;
    }

    public String[] getRejectContent() {
        return rejectContent;
    }

    /**
     * Keeps the caller's array itself, so later edits the caller makes to that array show up
     * through getRejectContent.
     */
    public void setRejectContent(String[] rejectContent) {
        this.rejectContent = rejectContent;
    }

    public int getMatch() {
        return match;
    }

    public void setMatch(int match) {
        this.match = match;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getApplyNo() {
        return applyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public String getProDesignType() {
        return proDesignType;
    }

    public void setProDesignType(String proDesignType) {
        this.proDesignType = proDesignType;
    }

    public String getAuthorStatus() {
        return authorStatus;
    }

    public void setAuthorStatus(String authorStatus) {
        this.authorStatus = authorStatus;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getBizNo() {
        return bizNo;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }

    public String getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(String bizStatus) {
        this.bizStatus = bizStatus;
    }

    public String getBizStatusText() {
        return bizStatusText;
    }

    public void setBizStatusText(String bizStatusText) {
        this.bizStatusText = bizStatusText;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * Uses the is prefix that JavaBeans allows for a boolean getter, so the property name is
     * canGetCar.
     */
    public boolean isCanGetCar() {
        return canGetCar;
    }

    public void setCanGetCar(boolean canGetCar) {
        this.canGetCar = canGetCar;
    }

    public String getCarmodelName() {
        return carmodelName;
    }

    public void setCarmodelName(String carmodelName) {
        this.carmodelName = carmodelName;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getCreateOrderDate() {
        return createOrderDate;
    }

    /**
     * Stores the date text as given; no format is checked here, so any parsing and its failures
     * are left to the caller.
     */
    public void setCreateOrderDate(String createOrderDate) {
        this.createOrderDate = createOrderDate;
    }

    public int getCstmId() {
        return cstmId;
    }

    public void setCstmId(int cstmId) {
        this.cstmId = cstmId;
    }

    public String getDownPaymentStr() {
        return downPaymentStr;
    }

    public void setDownPaymentStr(String downPaymentStr) {
        this.downPaymentStr = downPaymentStr;
    }

    public String getGetCarStr() {
        return getCarStr;
    }

    public void setGetCarStr(String getCarStr) {
        this.getCarStr = getCarStr;
    }

    public String getGuidancePriceStr() {
        return guidancePriceStr;
    }

    public void setGuidancePriceStr(String guidancePriceStr) {
        this.guidancePriceStr = guidancePriceStr;
    }

    public String getIsSign() {
        return isSign;
    }

    public void setIsSign(String isSign) {
        this.isSign = isSign;
    }

    public String getMonthySupplyStr() {
        return monthySupplyStr;
    }

    public void setMonthySupplyStr(String monthySupplyStr) {
        this.monthySupplyStr = monthySupplyStr;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public int getOrgId() {
        return orgId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getPlanHandVehicleDate() {
        return planHandVehicleDate;
    }

    public void setPlanHandVehicleDate(String planHandVehicleDate) {
        this.planHandVehicleDate = planHandVehicleDate;
    }

    public int getRentTerm() {
        return rentTerm;
    }

    public void setRentTerm(int rentTerm) {
        this.rentTerm = rentTerm;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getTailAmountStr() {
        return tailAmountStr;
    }

    public void setTailAmountStr(String tailAmountStr) {
        this.tailAmountStr = tailAmountStr;
    }

    public String getTopPictureUrl() {
        return topPictureUrl;
    }

    public void setTopPictureUrl(String topPictureUrl) {
        this.topPictureUrl = topPictureUrl;
    }

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public void setVehicleBrand(String vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    /**
     * An id separate from vehicleModelDetlId; setting one leaves the other unchanged, and both
     * read 0 until set.
     */
    public int getVehicleModelId() {
        return vehicleModelId;
    }

    public void setVehicleModelId(int vehicleModelId) {
        this.vehicleModelId = vehicleModelId;
    }
}
