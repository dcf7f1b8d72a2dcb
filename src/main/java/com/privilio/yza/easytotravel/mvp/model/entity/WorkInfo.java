/*
 * Holds a customer's employment details (company name, phone, address with province, city and
 * district ids, position, years worked and yearly income) tied to a customer id. The single
 * constructor sets every field at once, and the setters allow later edits. No no-argument
 * constructor is declared, so every instance built in code must pass all eleven values.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

public class WorkInfo {

    private String compAddr;//单位地址

    private String compAddrDetl;//单位地址详细地址

    public void setYearIncome(String yearIncome) {
        this.yearIncome = yearIncome;
    }

    public void setWorkYear(String workYear) {
        this.workYear = workYear;
    }

    public void setCompProvId(int compProvId) {
        this.compProvId = compProvId;
    }

    public void setCompCityId(int compCityId) {
        this.compCityId = compCityId;
    }

    public void setCompDistrictId(int compDistrictId) {
        this.compDistrictId = compDistrictId;
    }

    public void setCompAddr(String compAddr) {
        this.compAddr = compAddr;
    }

    public void setCompAddrDetl(String compAddrDetl) {
        this.compAddrDetl = compAddrDetl;
    }

    public void setCompTel(String compTel) {
        this.compTel = compTel;
    }

    public void setCompFullName(String compFullName) {
        this.compFullName = compFullName;
    }

    public void setCstmId(int cstmId) {
        this.cstmId = cstmId;
    }

    private String compTel;//单位固话

    private String compFullName;//单位全称

    /**
     * The yearly income is text, not a number, so any arithmetic on it needs parsing first, and a
     * non-numeric value fails there.
     */
    private String yearIncome;

    private int compProvId;
    private int compCityId;
    private int compDistrictId;

    private int cstmId;

    public String getWorkYear() {
        return workYear;
    }

    public String getYearIncome() {
        return yearIncome;
    }

    private String compPost;//职位

    private String workYear;//工作年限

    /**
     * The parameter order differs from the field layout: address, address detail, phone and full
     * name come first, then cstmId, then income, position and years worked, with the three region
     * ids last. Adjacent String parameters such as compTel and compFullName still compile when
     * swapped, so callers must match this order exactly.
     */
    public WorkInfo(String compAddr, String compAddrDetl, String compTel, String compFullName,
                    int cstmId, String yearIncome, String compPost, String workYear,
                    int compProvId, int compCityId, int compDistrictId) {
        this.compAddr = compAddr;
        this.compAddrDetl = compAddrDetl;
        this.compTel = compTel;
        this.compFullName = compFullName;
        this.cstmId = cstmId;
        this.yearIncome = yearIncome;
        this.compPost = compPost;
        this.workYear = workYear;
        this.compProvId = compProvId;
        this.compCityId = compCityId;
        this.compDistrictId = compDistrictId;
    }

    public void setCompPost(String compPost) {
        this.compPost = compPost;
    }

    public int getCompProvId() {
        return compProvId;
    }

    public int getCompCityId() {
        return compCityId;
    }

    public int getCompDistrictId() {
        return compDistrictId;
    }

    public String getCompAddr() {
        return compAddr;
    }

    public String getCompAddrDetl() {
        return compAddrDetl;
    }

    public String getCompTel() {
        return compTel;
    }

    public String getCompFullName() {
        return compFullName;
    }

    public int getCstmId() {
        return cstmId;
    }

    public String getCompPost() {
        return compPost;
    }

}
