/*
 * Holds one bank card's details plus payment-flow values and a selection flag for lists. Six
 * fields take different JSON keys through @SerializedName, and the rest use their own names.
 * Fields are public and also have accessors, so both routes reach the same value.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class BankCardBean {

    /**
     * Gson reads the key bankCardNo into bankCardNumber and writes it back under that key.
     */
    @SerializedName(value = "bankCardNo")

    public String bankCardNumber;   //银行卡卡号

    @SerializedName(value = "bankCode")
    public String bankCode;         //银行卡号简称ID

    /**
     * The key is "name", not the field name, so JSON that uses bankUserName would not fill it.
     */
    @SerializedName(value = "name")
    public String bankUserName;     //银行卡持卡人姓名

    @SerializedName(value = "bankName")
    public String bankName;         //银行名称

    @SerializedName(value = "reservedTel")
    public String bankPhoneNumber;  //银行预留电话号码

    @SerializedName(value = "idNo")
    public String userIdCard;       //持卡人身份证号码

    /**
     * From here on no field is annotated, so each JSON key equals the field name, including
     * isSelected.
     */
    public String payToken;         //连连支付token

    public String cardType;         //卡类型

    public String protocolNo;       //连连支付协议号

    public String uniqueCode;       //用户唯一标示

    public String verifyNumber;     //连连支付验证码

    /**
     * Defaults to false; the accessors are isSelected() and setSelected(), and the JSON key, if
     * serialized, is isSelected.
     */
    public boolean isSelected;      //是否被选中


    public String getPayToken() {
        return payToken;
    }

    public void setPayToken(String payToken) {
        this.payToken = payToken;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getProtocolNo() {
        return protocolNo;
    }

    public void setProtocolNo(String protocolNo) {
        this.protocolNo = protocolNo;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        // The parameter is named selected, so the bare name isSelected here refers to the field.
        isSelected = selected;
    }

    public String getVerifyNumber() {
        return verifyNumber;
    }

    public void setVerifyNumber(String verifyNumber) {
        this.verifyNumber = verifyNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankUserName() {
        return bankUserName;
    }

    public void setBankUserName(String bankUserName) {
        this.bankUserName = bankUserName;
    }

    public String getUserIdCard() {
        return userIdCard;
    }

    public void setUserIdCard(String userIdCard) {
        this.userIdCard = userIdCard;
    }

    public String getBankPhoneNumber() {
        return bankPhoneNumber;
    }

    public void setBankPhoneNumber(String bankPhoneNumber) {
        this.bankPhoneNumber = bankPhoneNumber;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    @Override
    public String toString() {
        return "BankCardBean{" +
                "bankUserName='" + bankUserName + '\'' +
                ", userIdCard='" + userIdCard + '\'' +
                ", bankPhoneNumber='" + bankPhoneNumber + '\'' +
                ", bankCardNumber='" + bankCardNumber + '\'' +
                ", bankName='" + bankName + '\'' +
                ", verifyNumber='" + verifyNumber + '\'' +
                '}';
    }
}
