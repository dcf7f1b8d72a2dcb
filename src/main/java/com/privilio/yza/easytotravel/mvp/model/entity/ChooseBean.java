/*
 * Collects the search filter and the page to fetch. Every field has a setter, and only the city id
 * can be read back through this class. The ids and price bounds are primitive ints, so any filter
 * that is never set stays 0, which is the "any" value; a fresh object therefore leaves every id
 * and price bound at "any".
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * Filter and paging of the car search. Ids and prices left at 0 mean "any".
 */
public class ChooseBean {
    private int brandId;
    private int seriesId;
    /**
     * Each name travels next to its id (series, province, city), so changing an id without its
     * name leaves the two out of step.
     */
    private String seriesName;
    private int orderType;
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;
    private int guidePriceStart;
    private int guidePriceEnd;
    private int firstPayStart;
    private int firstPayEnd;
    private int monthPayStart;
    private int monthPayEnd;
    /**
     * These two are the paging pair of the request and are set apart from the filters, so a new
     * page can be asked for by changing current alone.
     */
    private int current;
    private int size;

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setGuidePriceStart(int guidePriceStart) {
        this.guidePriceStart = guidePriceStart;
    }

    public void setGuidePriceEnd(int guidePriceEnd) {
        this.guidePriceEnd = guidePriceEnd;
    }

    public void setFirstPayStart(int firstPayStart) {
        this.firstPayStart = firstPayStart;
    }

    public void setFirstPayEnd(int firstPayEnd) {
        this.firstPayEnd = firstPayEnd;
    }

    public void setMonthPayStart(int monthPayStart) {
        this.monthPayStart = monthPayStart;
    }

    public void setMonthPayEnd(int monthPayEnd) {
        this.monthPayEnd = monthPayEnd;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
