package com.privilio.yza.easytotravel.mvp.model.request;

/**
 * Appointment to see a car at a store.
 */
public class AppointmentInfo {
    private int brandId;
    private String brandName;
    private String name;
    private int modelId;
    private String modelName;
    private int orgId;
    private String remark;
    private int seriesId;
    private String seriesName;
    private String subscribeTime;
    private String tel;

    public AppointmentInfo(int brandId, String brandName, String name, int modelId,
            String modelName, int orgId, String remark, int seriesId, String seriesName,
            String subscribeTime, String tel) {
        this.brandId = brandId;
        this.brandName = brandName;
        this.name = name;
        this.modelId = modelId;
        this.modelName = modelName;
        this.orgId = orgId;
        this.remark = remark;
        this.seriesId = seriesId;
        this.seriesName = seriesName;
        this.subscribeTime = subscribeTime;
        this.tel = tel;
    }
}
