/*
 * Holds one sales representative's contact name and telephone number as text, both read through
 * getters.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * A sales representative of a store.
 */
public class SalesManBean {
    private String contactName;
    private String contactTel;

    public String getContactName() {
        return contactName;
    }

    public String getContactTel() {
        return contactTel;
    }
}
