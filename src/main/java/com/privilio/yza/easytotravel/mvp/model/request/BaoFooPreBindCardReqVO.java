/*
 * Holds the six strings of a card-binding request: card number, bank code and name, id number,
 * mobile and holder name. The fields are package-private with no accessors and are filled only
 * through the constructor.
 */
package com.privilio.yza.easytotravel.mvp.model.request;

public class BaoFooPreBindCardReqVO {
    /**
     * bankCardNo 银行卡号
     * bankCode 银行Code
     * bankName 银行全
     * idNo 证件号码
     * mobile 手机号
     * name 持卡人
     */
    String bankCardNo;
    String bankCode;
    String bankName;
    String idNo;
    String mobile;
    String name;

    /**
     * All six parameters are positional Strings, so a swapped pair such as idNo and mobile
     * compiles without error.
     */
    public BaoFooPreBindCardReqVO(String bankCardNo, String bankCode, String bankName, String idNo, String mobile, String name) {
        this.bankCardNo = bankCardNo;
        this.bankCode = bankCode;
        this.bankName = bankName;
        this.idNo = idNo;
        this.mobile = mobile;
        this.name = name;
    }

    /**
     * Prints all six fields in single quotes; a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "BaoFooPreBindCardReqVO{" +
                "bankCardNo='" + bankCardNo + '\'' +
                ", bankCode='" + bankCode + '\'' +
                ", bankName='" + bankName + '\'' +
                ", idNo='" + idNo + '\'' +
                ", mobile='" + mobile + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
