/*
 * Holds the eight strings of a card-binding confirmation: the six fields of the pre-bind request
 * plus msgVerifyCode and uniqueCode. They are package-private with no getters or setters, so the
 * constructor is the only public way to fill them.
 */
package com.privilio.yza.easytotravel.mvp.model.request;

public class BaoFooConfirmBindCardReqVO {

    /**
     * bankCardNo 银行卡号
     * bankCode 银行Code
     * bankName 银行全
     * idNo 证件号码
     * mobile 手机号
     * msgVerifyCode 验证码/短信
     * name 持卡人
     * uniqueCode 交易流水号
     */
    String bankCardNo;
    String bankCode;
    String bankName;
    String idNo;
    String mobile;
    String msgVerifyCode;
    String name;
    String uniqueCode;

    /**
     * All eight parameters are Strings matched by position, so swapping two of them, such as idNo
     * and mobile, still compiles. Pass them exactly in the declared order.
     */
    public BaoFooConfirmBindCardReqVO(String bankCardNo, String bankCode, String bankName, String idNo, String mobile, String msgVerifyCode, String name, String uniqueCode) {
        this.bankCardNo = bankCardNo;
        this.bankCode = bankCode;
        this.bankName = bankName;
        this.idNo = idNo;
        this.mobile = mobile;
        this.msgVerifyCode = msgVerifyCode;
        this.name = name;
        this.uniqueCode = uniqueCode;
    }

    /**
     * Prints every field, including card number, id number and verification code, each in single
     * quotes; a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "BaoFooConfirmBindCardReqVO{" +
                "bankCardNo='" + bankCardNo + '\'' +
                ", bankCode='" + bankCode + '\'' +
                ", bankName='" + bankName + '\'' +
                ", idNo='" + idNo + '\'' +
                ", mobile='" + mobile + '\'' +
                ", msgVerifyCode='" + msgVerifyCode + '\'' +
                ", name='" + name + '\'' +
                ", uniqueCode='" + uniqueCode + '\'' +
                '}';
    }
}
