package com.privilio.yza.easytotravel.mvp.model.entity;

import java.util.List;

/**
 * A titled block of car models on the home page (hot models, new models).
 */
public class BrandBean {
    private String name;
    private List<VehicleBean> list;

    public String getName() {
        return name;
    }

    public List<VehicleBean> getList() {
        return list;
    }
}
