package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * Filter and paging of the supplier's car search. mixtureStatus -1 means any state.
 */
public class PanguSearchBean {
    private int brandId;
    private int mixtureStatus;
    private int current;
    private int size;

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setMixtureStatus(int mixtureStatus) {
        this.mixtureStatus = mixtureStatus;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
