/*
 * Holds one province with its cities as a two-level list, so the filter reads provinces first and
 * then the chosen province's citys.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import java.util.List;

/**
 * A province with its cities, for the region filter.
 */
public class ProvinceBean {
    private int provinceId;
    private String provinceName;
    private List<CityBean> citys;

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public List<CityBean> getCitys() {
        return citys;
    }

    /**
     * Each city carries its own id and name, with no link back to its province.
     */
    public static class CityBean {
        private int cityId;
        private String cityName;

        public int getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }
    }
}
