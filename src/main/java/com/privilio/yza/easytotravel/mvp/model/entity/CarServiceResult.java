/*
 * Read-only record of one car-service entry: an int id, a title, a type name, an address and a
 * creation time, all exposed by getters with no setters.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * One car-service record of the customer.
 */
public class CarServiceResult {
    private int carServiceId;
    private String title;
    private String typeName;
    private String addr;
    private String creatTime;

    public int getCarServiceId() {
        return carServiceId;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getAddr() {
        return addr;
    }

    public String getCreatTime() {
        return creatTime;
    }
}
