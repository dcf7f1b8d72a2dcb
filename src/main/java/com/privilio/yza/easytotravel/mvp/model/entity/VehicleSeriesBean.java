/*
 * Represents one vehicle series under a brand as a choosable item through DialogChooseItem. Its
 * identity is the series id as text and its label is the series name, and it offers no image (a
 * null URL and resource id 0). Equality and hashing use the brand id and series id together.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import java.io.Serializable;

/**
 * The fields are package-private, so any code in the same package can read or write them without
 * the setters.
 */
public class VehicleSeriesBean implements  DialogChooseItem,Serializable {
    int vehicleSeriesId;
    int vehicleBrandId;
    String vehicleSeriesName;
    String vehicleBrandName;

    public int getVehicleBrandId() {
        return vehicleBrandId;
    }

    public void setVehicleBrandId(int vehicleBrandId) {
        this.vehicleBrandId = vehicleBrandId;
    }

    public int getVehicleSeriesId() {
        return vehicleSeriesId;
    }

    public void setVehicleSeriesId(int vehicleSeriesId) {
        this.vehicleSeriesId = vehicleSeriesId;
    }

    public String getVehicleSeriesName() {
        return vehicleSeriesName;
    }

    public void setVehicleSeriesName(String vehicleSeriesName) {
        this.vehicleSeriesName = vehicleSeriesName;
    }

    public String getVehicleBrandName() {
        return vehicleBrandName;
    }

    public void setVehicleBrandName(String vehicleBrandName) {
        this.vehicleBrandName = vehicleBrandName;
    }

    @Override
    public String toString() {
        return "VehicleSeriesBean{" +
                "vehicleSeriesId=" + vehicleSeriesId +
                ", vehicleBrandId=" + vehicleBrandId +
                ", vehicleSeriesName='" + vehicleSeriesName + '\'' +
                ", vehicleBrandName='" + vehicleBrandName + '\'' +
                '}';
    }

    /**
     * Uses only vehicleSeriesId, while equals also checks the brand, so series 5 under brand 2 and
     * series 5 under brand 3 both give identity "5" but are not equal.
     */
    @Override
    public String getIdentityId() {
        return String.valueOf(vehicleSeriesId);
    }

    @Override
    public String getItemName() {
        return vehicleSeriesName;
    }


    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public int getImageResId() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) return true;
        if(obj instanceof VehicleSeriesBean){
            VehicleSeriesBean vsb = (VehicleSeriesBean)obj;
            return vsb.getVehicleBrandId() == getVehicleBrandId() && vsb.getVehicleSeriesId() == getVehicleSeriesId();
        }
        return false;
    }

    /**
     * Combines both ids: brand 2 with series 5 gives 31 * 2 + 5 = 67. Equal beans share both ids,
     * so their hashes always match.
     */
    @Override
    public int hashCode() {
        return 31 * getVehicleBrandId() + getVehicleSeriesId();
    }
}
