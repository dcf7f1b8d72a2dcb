/*
 * Holds one node of a category tree that nests itself through children, so any depth can be
 * represented.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import java.util.List;

/**
 * A car-service category with its sub-categories.
 */
public class ServiceCategory {
    /**
     * The id keeps its snake_case field name, which is why the getter is
     * getCar_service_category_id.
     */
    private int car_service_category_id;
    private String name;
    private List<ServiceCategory> children;

    public int getCar_service_category_id() {
        return car_service_category_id;
    }

    public String getName() {
        return name;
    }

    public List<ServiceCategory> getChildren() {
        return children;
    }
}
