/*
 * Holds one page of favourites: the rows and a flag telling whether another page follows. Each row
 * mixes ids, display names and payment texts, all getter-only, so the values are only read back as
 * delivered.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import java.util.List;

/**
 * One page of the customer's favourite cars.
 */
public class CollectBean {
    private List<ListBean> list;
    private boolean hasNextPage;

    public List<ListBean> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    /**
     * One favourite. vehicleModelDetlId is set (as text) for supplier cars only.
     */
    public static class ListBean {
        private int modelId;
        /**
         * Because it is left null for other cars, a null check on it tells a supplier car from the
         * rest.
         */
        private String vehicleModelDetlId;
        private String brandName;
        private int seriesId;
        private String seriesName;
        private String carmodelName;
        private String topPictureUrl;
        /**
         * The payments are strings, shown as given; this class does no arithmetic on them.
         */
        private String firstPay;
        private String monthPay;
        /**
         * Integer, not int, so a missing value reads null here instead of 0. Unboxing it into an
         * int throws when it is null.
         */
        private Integer proId;
        private int team;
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

        public int getSeriesId() {
            return seriesId;
        }

        public String getSeriesName() {
            return seriesName;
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

        public Integer getProId() {
            return proId;
        }

        public int getTeam() {
            return team;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
