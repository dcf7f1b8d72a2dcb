/*
 * Defines one row type for a SmartTable-annotated table. Three String fields marked @SmartColumn
 * become the firstPay, monthPay and balancePayment columns, ordered by their ids 1 to 3.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

import java.io.Serializable;

@SmartTable
public class OneXBean implements Serializable {
    private String term;

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    @SmartColumn(id = 1, name = "首付")
    public String firstPay;

    @SmartColumn(id = 2, name = "月供")
    public String monthPay;

    public String getFirstPay() {
        return firstPay;
    }

    public void setFirstPay(String firstPay) {
        this.firstPay = firstPay;
    }

    public String getMonthPay() {
        return monthPay;
    }

    public void setMonthPay(String monthPay) {
        this.monthPay = monthPay;
    }

    @SmartColumn(id = 3, name = "尾款")
    private String balancePayment;

    public String getBalancePayment() {
        return balancePayment;
    }

    public void setBalancePayment(String balancePayment) {
        this.balancePayment = balancePayment;
    }

}
