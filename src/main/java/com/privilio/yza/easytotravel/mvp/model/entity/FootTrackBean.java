/*
 * Holds one page of viewed cars. The outer object pairs the page's entries with a flag telling
 * whether another page follows, and each ListBean describes one car by its ids, names, picture and
 * payment texts. No member has a setter, so the values are only read back after being filled from
 * outside.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import java.util.List;

/**
 * One page of the cars the customer has viewed.
 */
public class FootTrackBean {
    private List<ListBean> list;
    /**
     * False means this page is the last one, so no further page needs to be requested.
     */
    private boolean hasNextPage;

    public List<ListBean> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    /**
     * One viewed car. vehicleModelDetlId is set (as text) for supplier cars only.
     */
    public static class ListBean {
        private int modelId;
        private String vehicleModelDetlId;
        private String brandName;
        private String carmodelName;
        private String topPictureUrl;
        private String firstPay;
        private String monthPay;
        private String createTime;

        public int getModelId() {
            return modelId;
        }

        public String getVehicleModelDetlId() {
            return vehicleModelDetlId;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getCarmodelName() {
            return carmodelName;
        }

        public String getTopPictureUrl() {
            return topPictureUrl;
        }

        public String getFirstPay() {
            return firstPay;
        }

        public String getMonthPay() {
            return monthPay;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
