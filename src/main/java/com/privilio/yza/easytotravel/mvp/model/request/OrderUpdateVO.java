/*
 * Carries the fields for an order update. Money amounts and the model detail id are kept as
 * strings, and the other ids as boxed Integers that may be null.
 */
package com.privilio.yza.easytotravel.mvp.model.request;

public class OrderUpdateVO {
    String applyNo;
    /**
     * Boxed, so it is null until set; getModelId unboxes it to int and throws NullPointerException
     * if it is read before either setter runs.
     */
    Integer modelId;
    Integer proId;
    String firstPay;//首付
    String monthPay;//月租
    String packageName;//套餐名称
    String modelDetlId;//车型id
    private int appType; //申请类型

    public String getApplyNo() {
        return applyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    /**
     * There are two overloads. A call with an int literal, such as setModelId(5), picks the int
     * version, which autoboxes, while setModelId(null) can only match this Integer version.
     */
    public void setModelId(Integer modelId) {
        this.modelId = modelId;
    }

    public String getModelDetlId() {
        return modelDetlId;
    }

    public void setModelDetlId(String modelDetlId) {
        this.modelDetlId = modelDetlId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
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

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public Integer getProId() {
        return proId;
    }

    public void setProId(Integer proId) {
        this.proId = proId;
    }

    @Override
    public String toString() {
        // Lists every field except applyNo.
        return "OrderUpdateVO{" +
                "modelId=" + modelId +
                ", proId=" + proId +
                ", firstPay='" + firstPay + '\'' +
                ", monthPay='" + monthPay + '\'' +
                ", modelDetlId='" + modelDetlId + '\'' +
                ", packageName='" + packageName + '\'' +
                ", appType=" + appType +
                '}';
    }
}
