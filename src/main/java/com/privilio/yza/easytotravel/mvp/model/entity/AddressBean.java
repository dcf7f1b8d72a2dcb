package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * Address picked for one contact in the contact form: the province, city and district ids and the
 * joined display text.
 */
public class AddressBean {
    private Integer provinceId;
    private Integer cityId;
    private Integer districtId;
    private String address;

    public Integer getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public Integer getDistrictId() {
        return districtId;
    }

    public void setDistrictId(Integer districtId) {
        this.districtId = districtId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * True once a province has been picked and the address text is not empty.
     */
    public boolean isFillData() {
        return provinceId != null && address != null && !address.isEmpty();
    }
}
