package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * One car model (trim) of a series.
 */
public class ModelBean {
    private int vehicleModelId;
    private String modelName;

    public int getVehicleModelId() {
        return vehicleModelId;
    }

    public String getModelName() {
        return modelName;
    }
}
