/*
 * Holds a person's profile data as private fields, filled by one twenty-argument constructor and
 * then read or changed through getters and setters. Most values are Strings and may be null. The
 * region ids and type are primitive ints and can never be null. Not every field has the usual
 * accessor pair: type is reached through getPostAddress and setPostAddress, and wxNo has no
 * accessor at all, so it can only be set when the object is built.
 */
package com.privilio.yza.easytotravel.mvp.model.request;

public class BaseInfo {

    private String carUsage;
    private String email;
    private String houseType;
    private String houseingAge;
    private String incomeChannel;
    private String industry;
    private String liveAddr;
    private String liveAddrDetl;
    /**
     * These three primitive ints hold whatever the constructor or setters pass, with no range
     * check, so 0 or a negative id is stored as given.
     */
    private int liveCityId;
    private int liveDistrictId;
    private int liveProvId;
    private String marriage;
    private String mobile;
    private String payFrom;
    private String payMonthFrom;
    private String proChannel;
    private String bizSourceTel;//直属经理
    private String education;//最高文化
    private int type;//邮寄地址
    /**
     * No getter or setter exists for this field, so the constructor argument is its only source.
     */
    private String wxNo;//微信号（选填）

    /**
     * Takes sixteen Strings and four ints, all by position. The region ids arrive in the order
     * city, district, province, so a call such as (…, 310100, 310101, 310000, …) stores city
     * 310100, district 310101 and province 310000. Passing the province first would silently put
     * it in liveCityId. Adjacent String arguments such as email and houseType also compile when
     * swapped.
     */
    public BaseInfo(String carUsage, String email, String houseType, String houseingAge, String incomeChannel, String industry, String liveAddr, String liveAddrDetl, int liveCityId, int liveDistrictId, int liveProvId, String marriage, String mobile, String payFrom, String payMonthFrom, String proChannel, String bizSourceTel, String education, int type, String wxNo) {
        this.carUsage = carUsage;
        this.email = email;
        this.houseType = houseType;
        this.houseingAge = houseingAge;
        this.incomeChannel = incomeChannel;
        this.industry = industry;
        this.liveAddr = liveAddr;
        this.liveAddrDetl = liveAddrDetl;
        this.liveCityId = liveCityId;
        this.liveDistrictId = liveDistrictId;
        this.liveProvId = liveProvId;
        this.marriage = marriage;
        this.mobile = mobile;
        this.payFrom = payFrom;
        this.payMonthFrom = payMonthFrom;
        this.proChannel = proChannel;
        this.bizSourceTel = bizSourceTel;
        this.education = education;
        this.type = type;
        this.wxNo = wxNo;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    /**
     * Returns the type field, for which there is no getType. This pair and the constructor are the
     * only ways to reach it.
     */
    public int getPostAddress() {
        return type;
    }

    /**
     * Overwrites type with any int, without checking its value.
     */
    public void setPostAddress(int type) {
        this.type = type;
    }

    public String getBizSourceTel() {
        return bizSourceTel;
    }

    public void setBizSourceTel(String bizSourceTel) {
        this.bizSourceTel = bizSourceTel;
    }

    public String getCarUsage() {
        return carUsage;
    }

    public void setCarUsage(String carUsage) {
        this.carUsage = carUsage;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getHouseingAge() {
        return houseingAge;
    }

    public void setHouseingAge(String houseingAge) {
        this.houseingAge = houseingAge;
    }

    public String getIncomeChannel() {
        return incomeChannel;
    }

    public void setIncomeChannel(String incomeChannel) {
        this.incomeChannel = incomeChannel;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getLiveAddr() {
        return liveAddr;
    }

    public void setLiveAddr(String liveAddr) {
        this.liveAddr = liveAddr;
    }

    public String getLiveAddrDetl() {
        return liveAddrDetl;
    }

    public void setLiveAddrDetl(String liveAddrDetl) {
        this.liveAddrDetl = liveAddrDetl;
    }

    public int getLiveCityId() {
        return liveCityId;
    }

    public void setLiveCityId(int liveCityId) {
        this.liveCityId = liveCityId;
    }

    public int getLiveDistrictId() {
        return liveDistrictId;
    }

    public void setLiveDistrictId(int liveDistrictId) {
        this.liveDistrictId = liveDistrictId;
    }

    public int getLiveProvId() {
        return liveProvId;
    }

    public void setLiveProvId(int liveProvId) {
        this.liveProvId = liveProvId;
    }

    public String getMarriage() {
        return marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPayFrom() {
        return payFrom;
    }

    public void setPayFrom(String payFrom) {
        this.payFrom = payFrom;
    }

    public String getPayMonthFrom() {
        return payMonthFrom;
    }

    public void setPayMonthFrom(String payMonthFrom) {
        this.payMonthFrom = payMonthFrom;
    }

    public String getProChannel() {
        return proChannel;
    }

    public void setProChannel(String proChannel) {
        this.proChannel = proChannel;
    }
}
