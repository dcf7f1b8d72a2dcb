/*
 * Read-only coupon record with two ids, a name, a type, a status, an amount, a validity window and
 * description lines.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import java.math.BigDecimal;
import java.util.List;

/**
 * One coupon of the customer. status: 1 usable, 2 expired, 3 used.
 */
public class CouponBean {
    private int couponId;
    private int cstmCouponId;
    private String name;
    private int type;
    private int status;
    /**
     * BigDecimal keeps the amount exact. Compare amounts with compareTo, because equals also
     * checks scale, so 5.0 and 5.00 are not equal under equals.
     */
    private BigDecimal couponMoney;
    private String useStartTime;
    private String useEndTime;
    /**
     * One string per description line; null when the record carries none.
     */
    private List<String> descList;

    public int getCouponId() {
        return couponId;
    }

    public int getCstmCouponId() {
        return cstmCouponId;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public BigDecimal getCouponMoney() {
        return couponMoney;
    }

    public String getUseStartTime() {
        return useStartTime;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public List<String> getDescList() {
        return descList;
    }
}
