/*
 * Holds one guarantor's name, ID card number, relationship, phone and live address, plus the int
 * cstmId they are filed under. The only constructor takes all ten values, so an empty instance
 * cannot be made, and the setters then overwrite single fields without checks.
 */
package com.privilio.yza.easytotravel.mvp.model.request;

public class GuarantorInfo {

    /**
     * 担保人
     */
    private String guarantee;
    /**
     * 担保人地址
     */
    private String guaranteeAddr;
    /**
     * 担保人地址详情
     */
    private String guaranteeAddrDetl;
    /**
     * 担保人身份证号
     */
    private String guaranteeIdCardNo;
    /**
     * 担保人现住地址省份
     */
    private int guaranteeLiveProvId;
    /**
     * 担保人现住地址城市
     */
    private int guaranteeLiveCityId;
    /**
     * 担保人现住地址区县
     */
    private int guaranteeLiveDistrictId;

    /**
     * 担保人关系
     */
    private String guaranteeRelation;
    /**
     * 担保人手机号
     */
    private String guaranteeTel;

    /**
     * A primitive int, so it cannot be null; it carries only the numeric customer ID, not a
     * customer object.
     */
    private int cstmId;

    /**
     * The three area IDs are taken in city, district, province order, unlike the province, city,
     * district order of the fields. So GuarantorInfo(..., 2, 3, 1, ...) stores city 2, district 3,
     * province 1, and swapping them still compiles because all three are int.
     */
    public GuarantorInfo(String guarantee, String guaranteeAddr, String guaranteeAddrDetl, String guaranteeIdCardNo,
                         int guaranteeLiveCityId, int guaranteeLiveDistrictId, int guaranteeLiveProvId, String guaranteeRelation,
                         String guaranteeTel, int cstmId) {
        super();
        // Strings are stored exactly as passed; null or empty values are accepted.
        this.guarantee = guarantee;
        this.guaranteeAddr = guaranteeAddr;
        this.guaranteeAddrDetl = guaranteeAddrDetl;
        this.guaranteeIdCardNo = guaranteeIdCardNo;
        this.guaranteeLiveCityId = guaranteeLiveCityId;
        this.guaranteeLiveDistrictId = guaranteeLiveDistrictId;
        this.guaranteeLiveProvId = guaranteeLiveProvId;
        this.guaranteeRelation = guaranteeRelation;
        this.guaranteeTel = guaranteeTel;
        this.cstmId = cstmId;
    }


    public String getGuarantee() {
        return guarantee;
    }

    public void setGuarantee(String guarantee) {
        this.guarantee = guarantee;
    }

    public String getGuaranteeAddr() {
        return guaranteeAddr;
    }

    public void setGuaranteeAddr(String guaranteeAddr) {
        this.guaranteeAddr = guaranteeAddr;
    }

    public String getGuaranteeAddrDetl() {
        return guaranteeAddrDetl;
    }

    public void setGuaranteeAddrDetl(String guaranteeAddrDetl) {
        this.guaranteeAddrDetl = guaranteeAddrDetl;
    }

    /**
     * The ID card number is a plain string with no format or length check here.
     */
    public String getGuaranteeIdCardNo() {
        return guaranteeIdCardNo;
    }

    public void setGuaranteeIdCardNo(String guaranteeIdCardNo) {
        this.guaranteeIdCardNo = guaranteeIdCardNo;
    }

    /**
     * The area IDs are primitive ints, so they can never be null and read as whatever value the
     * constructor or setter last received.
     */
    public int getGuaranteeLiveCityId() {
        return guaranteeLiveCityId;
    }

    public void setGuaranteeLiveCityId(int guaranteeLiveCityId) {
        this.guaranteeLiveCityId = guaranteeLiveCityId;
    }

    public int getGuaranteeLiveDistrictId() {
        return guaranteeLiveDistrictId;
    }

    public void setGuaranteeLiveDistrictId(int guaranteeLiveDistrictId) {
        this.guaranteeLiveDistrictId = guaranteeLiveDistrictId;
    }

    public int getGuaranteeLiveProvId() {
        return guaranteeLiveProvId;
    }

    public void setGuaranteeLiveProvId(int guaranteeLiveProvId) {
        this.guaranteeLiveProvId = guaranteeLiveProvId;
    }

    public String getGuaranteeRelation() {
        return guaranteeRelation;
    }

    public void setGuaranteeRelation(String guaranteeRelation) {
        this.guaranteeRelation = guaranteeRelation;
    }

    public String getGuaranteeTel() {
        return guaranteeTel;
    }

    public void setGuaranteeTel(String guaranteeTel) {
        this.guaranteeTel = guaranteeTel;
    }

    public int getCstmId() {
        return cstmId;
    }

    /**
     * Replaces the customer link on this guarantor only; no other object is updated.
     */
    public void setCstmId(int cstmId) {
        this.cstmId = cstmId;
    }
}
