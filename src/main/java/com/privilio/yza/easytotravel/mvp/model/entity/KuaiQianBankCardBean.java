/*
 * Holds a payToken plus five String values describing a bank card, with Gson @SerializedName
 * annotations mapping JSON keys onto the fields. The fields are public and also have getter/setter
 * pairs, so they can be read or written either way, and nothing checks their content.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class KuaiQianBankCardBean {

    /**
     * Four fields use Java names that differ from their JSON keys: accountName to bankUserName,
     * idCardNo to userIdCard, reservedTel to bankPhoneNumber, and bankCardNo to bankCardNumber. A
     * field can therefore be renamed without affecting Gson, but editing a value string changes
     * which key it reads and writes.
     */
    @SerializedName(value = "payToken")
    public String payToken;
    @SerializedName(value = "bankName")
    public String bankName;
    @SerializedName(value = "accountName")
    public String bankUserName;
    @SerializedName(value = "idCardNo")
    public String userIdCard;
    @SerializedName(value = "reservedTel")
    public String bankPhoneNumber;
    @SerializedName(value = "bankCardNo")
    public String bankCardNumber;

    public String getPayToken() {
        return payToken;
    }

    public void setPayToken(String payToken) {
        this.payToken = payToken;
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
        // The text is labelled BankCardBean and lists five fields, and payToken is not included.
        return "BankCardBean{" +
                "bankUserName='" + bankUserName + '\'' +
                ", userIdCard='" + userIdCard + '\'' +
                ", bankPhoneNumber='" + bankPhoneNumber + '\'' +
                ", bankCardNumber='" + bankCardNumber + '\'' +
                ", bankName='" + bankName + '\'' +
                '}';
    }
}
