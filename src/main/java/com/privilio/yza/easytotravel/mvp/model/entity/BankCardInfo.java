/*
 * Pairs a bank id with the issuing bank's name; both are Strings, and the package-private fields
 * have public accessors.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

public class BankCardInfo {
    /**
     * bankId : 1
     * issuer : 中国银行
     */

    String bankId;
    String issuer;

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public String getIssuer() {
        return issuer;
    }

}
