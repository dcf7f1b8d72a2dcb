package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * Card holder and card number sent to ask for a payment SMS code.
 */
public class BankNum {
    private String name;
    private String idNo;
    private String mobile;
    private String bankCardNo;
    private String bankCode;

    public void setName(String name) {
        this.name = name;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }
}
