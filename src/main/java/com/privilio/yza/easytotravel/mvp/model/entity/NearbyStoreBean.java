/*
 * Holds one nearby store's name and address text, both read only through getters.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * A store near the customer.
 */
public class NearbyStoreBean {
    private String name;
    private String addr;

    public String getName() {
        return name;
    }

    public String getAddr() {
        return addr;
    }
}
