/*
 * Carries the addresses of five vehicle photos (front, rear, driving panel, a further exterior
 * view and the accessories) as plain strings with getters and setters. Any address never set stays
 * null, so callers must check each one before loading it.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import java.io.Serializable;

public class UploadPicBean implements Serializable{
    private String positiveImage;//车辆照片正面图片地址

    public String getPositiveImage() {
        return positiveImage;
    }

    public void setPositiveImage(String positiveImage) {
        this.positiveImage = positiveImage;
    }

    public String getTrailImage() {
        return trailImage;
    }

    public void setTrailImage(String trailImage) {
        this.trailImage = trailImage;
    }

    public String getCenterImage() {
        return centerImage;
    }

    public void setCenterImage(String centerImage) {
        this.centerImage = centerImage;
    }

    public String getOffsideImage() {
        return offsideImage;
    }

    public void setOffsideImage(String offsideImage) {
        this.offsideImage = offsideImage;
    }

    public String getAccessoriesImage() {
        return accessoriesImage;
    }

    public void setAccessoriesImage(String accessoriesImage) {
        this.accessoriesImage = accessoriesImage;
    }

    /**
     * These fields are declared after their accessors; placement in the class has no effect on
     * behaviour or serialization.
     */
    private String trailImage;//车辆照片尾部图片地址
    private String centerImage;//驾驶面板图片地址
    private String offsideImage;//车打尾图片地址
    private String accessoriesImage;//随车附件图片地址

}
