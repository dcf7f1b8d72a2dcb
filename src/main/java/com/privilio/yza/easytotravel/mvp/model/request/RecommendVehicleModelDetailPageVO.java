/*
 * Holds two public int fields, size and current, each zero until assigned.
 */
package com.privilio.yza.easytotravel.mvp.model.request;

/**
 * 车型详情
 */
public class RecommendVehicleModelDetailPageVO {
    public int size;
    public int current;
}
