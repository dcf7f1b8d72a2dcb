/*
 * Plain holder pairing a name with a brand id and a series id; the ids default to 0 and the name
 * to null, and nothing checks that the two ids belong together.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * 车系
 */

public class SeriesBean {

    private String name;
    private int vehicleBrandId;
    private int vehicleSeriesId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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
}
