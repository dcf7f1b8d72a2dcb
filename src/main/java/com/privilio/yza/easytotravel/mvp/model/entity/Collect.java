/*
 * Carries one collect request's values: customer id, model and detail ids, payment figures,
 * operation type and team. It has plain getters and setters and no checks.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

public class Collect {

    private int cstmId;
    /**
     * Payments and model ids are strings and pass through without parsing.
     */
    private String firstPay;
    private String modelId;
    private String monthPay;
    private int operationType;
    private int team;
    /**
     * Integer rather than int, so proId can stay null when unset, while the int fields default to
     * 0.
     */
    private Integer proId;
    private String vehicleModelDetlId;

    public String getVehicleModelDetlId() {
        return vehicleModelDetlId;
    }

    public void setVehicleModelDetlId(String vehicleModelDetlId) {
        this.vehicleModelDetlId = vehicleModelDetlId;
    }

    public Integer getProId() {
        return proId;
    }

    public void setProId(Integer proId) {
        this.proId = proId;
    }

    public int getCstmId() {
        return cstmId;
    }

    public void setCstmId(int cstmId) {
        this.cstmId = cstmId;
    }

    public String getFirstPay() {
        return firstPay;
    }

    public void setFirstPay(String firstPay) {
        this.firstPay = firstPay;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getMonthPay() {
        return monthPay;
    }

    public void setMonthPay(String monthPay) {
        this.monthPay = monthPay;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public int getTeam() {
        return team;
    }

    public void setTeam(int team) {
        this.team = team;
    }
}
