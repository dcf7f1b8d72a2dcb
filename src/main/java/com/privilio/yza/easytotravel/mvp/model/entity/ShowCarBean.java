package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * The customer's car a buyer show can be written for. It has the same members as VehicleBean, so it
 * reuses them; it is passed in the Intent like VehicleBean.
 */
public class ShowCarBean extends VehicleBean {
}
