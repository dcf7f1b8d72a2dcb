/*
 * Holds one car of the supplier's list: its detail id, brand, series and model names, the purchase
 * price as text, a state code and a picture URL.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * One car of the supplier's list. mixtureStatus as in OptionData.getStates().
 */
public class SupplierCar {
    /**
     * This id is an int here, while FootTrackBean.ListBean keeps the same id as text.
     */
    private int vehicleModelDetlId;
    private String brandName;
    private String seriesName;
    private String modelName;
    private String purchasePrice;
    /**
     * Uses the same codes as StateBean's type, so a state's display text can be looked up from it.
     */
    private int mixtureStatus;
    private String topPictureUrl;

    public int getVehicleModelDetlId() {
        return vehicleModelDetlId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public int getMixtureStatus() {
        return mixtureStatus;
    }

    public String getTopPictureUrl() {
        return topPictureUrl;
    }
}
