/*
 * Holds the order-level strings and amount plus two nested lists, one of ReceiptInfoDetlVOsBean
 * rows and one of CouponVOSBean rows. All three classes are plain getter/setter holders: nothing
 * computes totals, so actReceiptAmount is not derived from the rows and nothing keeps it equal to
 * their sum. Unlike the plan beans nearby, none of these classes implements Serializable.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import java.util.List;

/**
 * 提交订单数据
 */
public class SubmitOrderInfo {

    private String bizId;
    private String uniqueCode;
    private String msgVerifyCode;
    /**
     * A primitive float that reads 0 until set, whereas the row amounts are Number objects that
     * read null until set.
     */
    private float actReceiptAmount;
    private int channel;//下单入口
    private String receiptWay;// 分期方式
    /**
     * Both lists start null and their getters return the stored list itself, so before a setter
     * runs a getter returns null, and afterwards rows added through a getter change this object.
     */
    private List<ReceiptInfoDetlVOsBean> receiptInfoDetlVOs;
    private List<CouponVOSBean> couponVOS;

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public String getMsgVerifyCode() {
        return msgVerifyCode;
    }

    public void setMsgVerifyCode(String msgVerifyCode) {
        this.msgVerifyCode = msgVerifyCode;
    }

    public float getActReceiptAmount() {
        return actReceiptAmount;
    }

    public void setActReceiptAmount(float actReceiptAmount) {
        this.actReceiptAmount = actReceiptAmount;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getReceiptWay() {
        return receiptWay;
    }

    public void setReceiptWay(String receiptWay) {
        this.receiptWay = receiptWay;
    }

    public List<ReceiptInfoDetlVOsBean> getReceiptInfoDetlVOs() {
        return receiptInfoDetlVOs;
    }

    public void setReceiptInfoDetlVOs(List<ReceiptInfoDetlVOsBean> receiptInfoDetlVOs) {
        this.receiptInfoDetlVOs = receiptInfoDetlVOs;
    }

    public List<CouponVOSBean> getCouponVOS() {
        return couponVOS;
    }

    public void setCouponVOS(List<CouponVOSBean> couponVOS) {
        this.couponVOS = couponVOS;
    }

    /**
     * One receipt row; nothing here checks that actReceiptAmount is at most receiptAmount or that
     * the two use the same Number subclass.
     */
    public static class ReceiptInfoDetlVOsBean {

        private int objectId;
        /**
         * Typed as Number, so any subclass such as Integer, Double or BigDecimal can be stored;
         * reading it as a primitive, e.g. getActReceiptAmount().doubleValue(), throws
         * NullPointerException while it is unset.
         */
        private Number actReceiptAmount;
        private Number receiptAmount;
        private String receiptType;// 收款类型
        private int term;//分期详情

        public int getObjectId() {
            return objectId;
        }

        public void setObjectId(int objectId) {
            this.objectId = objectId;
        }

        public Number getActReceiptAmount() {
            return actReceiptAmount;
        }

        public void setActReceiptAmount(Number actReceiptAmount) {
            this.actReceiptAmount = actReceiptAmount;
        }

        public Number getReceiptAmount() {
            return receiptAmount;
        }

        public void setReceiptAmount(Number receiptAmount) {
            this.receiptAmount = receiptAmount;
        }

        public String getReceiptType() {
            return receiptType;
        }

        public void setReceiptType(String receiptType) {
            this.receiptType = receiptType;
        }

        public int getTerm() {
            return term;
        }

        public void setTerm(int term) {
            this.term = term;
        }
    }

    /**
     * One coupon row; couponMoney is a Number like the receipt amounts and reads null until set,
     * while the int ids and counts read 0.
     */
    public static class CouponVOSBean {

        private int couponId;
        private Number couponMoney;
        private int cstmCouponId;
        private int type;
        private int useMaxNumber;

        public int getCouponId() {
            return couponId;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public Number getCouponMoney() {
            return couponMoney;
        }

        public void setCouponMoney(Number couponMoney) {
            this.couponMoney = couponMoney;
        }

        public int getCstmCouponId() {
            return cstmCouponId;
        }

        public void setCstmCouponId(int cstmCouponId) {
            this.cstmCouponId = cstmCouponId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getUseMaxNumber() {
            return useMaxNumber;
        }

        public void setUseMaxNumber(int useMaxNumber) {
            this.useMaxNumber = useMaxNumber;
        }
    }
}
