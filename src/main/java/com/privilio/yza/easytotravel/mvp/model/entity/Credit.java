/*
 * Credit card record used both ways: every field has a getter and a setter, so one object can be
 * filled from the answer, edited and sent back. Unlike Bank, it holds no id number, no bank code
 * and no SMS fields.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * Credit card of the customer, as read back and as sent to update it. front and back are the
 * uploaded photo keys.
 */
public class Credit {
    private String accountName;
    private String bankName;
    private String bankCardNo;
    private String reservedTel;
    private String front;
    private String back;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getReservedTel() {
        return reservedTel;
    }

    public void setReservedTel(String reservedTel) {
        this.reservedTel = reservedTel;
    }

    public String getFront() {
        return front;
    }

    public void setFront(String front) {
        this.front = front;
    }

    public String getBack() {
        return back;
    }

    public void setBack(String back) {
        this.back = back;
    }
}
