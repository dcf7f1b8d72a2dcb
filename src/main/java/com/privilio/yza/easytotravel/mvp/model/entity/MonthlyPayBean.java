/*
 * Carries one payment summary for a vehicle: a business id, an advance amount, a picture string, a
 * total term count, the plate and vehicle names, the total still due, and one nested receipt
 * record. Both classes implement Serializable, so the whole object graph can be written with Java
 * serialization. Amounts are typed as Number so any numeric subtype fits, and callers convert them
 * with methods such as doubleValue.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import java.io.Serializable;

public class MonthlyPayBean implements Serializable {

    /**
     * bizId is a String with no format checks and is null until set.
     */
    private String bizId;

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    /**
     * 预付月供
     */
    private Number advancePayAmount = 0;

    /**
     * The field initializer makes it Integer 0, so a freshly built object returns 0 here, not
     * null. waitTotalAmount and the receipt amounts have no initializer and return null until set.
     * Passing null to the setter still stores null.
     */
    public Number getAdvancePayAmount() {
        return advancePayAmount;
    }

    public void setAdvancePayAmount(Number advancePayAmount) {
        this.advancePayAmount = advancePayAmount;
    }

    /**
     * 背景图片
     */
    private String topPictureUrl;

    public String getTopPictureUrl() {
        return topPictureUrl;
    }

    public void setTopPictureUrl(String topPictureUrl) {
        this.topPictureUrl = topPictureUrl;
    }

    /**
     * 总期限
     */
    private int countTerm;

    /**
     * 车牌
     */
    private String plate;
    /**
     * receiptVO
     */
    private ReceiptVOBean receiptVO;
    /**
     * 车品牌
     */
    private String vehicleBrand;
    /**
     * 车款
     */
    private String vehicleModel;
    /**
     * 车系
     */
    private String vehicleSeries;
    /**
     * 待交总额
     */
    private Number waitTotalAmount;

    /**
     * The int fields, countTerm here and term, id and overdueDay in ReceiptVOBean, read 0 when
     * unset, so 0 is indistinguishable from a real zero.
     */
    public int getCountTerm() {
        return countTerm;
    }

    public void setCountTerm(int countTerm) {
        this.countTerm = countTerm;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    /**
     * It holds one receipt record, not a list, and returns null until set, so callers must check
     * it before reading its amounts or dates.
     */
    public ReceiptVOBean getReceiptVO() {
        return receiptVO;
    }

    public void setReceiptVO(ReceiptVOBean receiptVOBean) {
        this.receiptVO = receiptVOBean;
    }

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public void setVehicleBrand(String vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public String getVehicleSeries() {
        return vehicleSeries;
    }

    public void setVehicleSeries(String vehicleSeries) {
        this.vehicleSeries = vehicleSeries;
    }

    /**
     * It is typed as Number, so the concrete class depends on what set it, such as Integer, Double
     * or BigDecimal. Compare via doubleValue or a BigDecimal conversion rather than equals, since
     * Integer 5 does not equal Double 5.0.
     */
    public Number getWaitTotalAmount() {
        return waitTotalAmount;
    }

    public void setWaitTotalAmount(Number waitTotalAmount) {
        this.waitTotalAmount = waitTotalAmount;
    }


    /**
     * It implements Serializable as well because MonthlyPayBean holds it in a non-transient field.
     * Without this, Java serialization of a MonthlyPayBean with a non-null receiptVO would throw
     * NotSerializableException.
     */
    public static class ReceiptVOBean implements Serializable {
        /**
         * actReceiptAmount  实收金额
         */
        private Number actReceiptAmount;
        /**
         * receiptAmount  月供金额
         */
        private Number receiptAmount;
        /**
         * actReceiptDate  收款日期
         */
        private String actReceiptDate;
        /**
         * id  id
         */
        private int id;
        /**
         * overdueDay  逾期天数
         */
        private int overdueDay;
        /**
         * receiptDate and actReceiptDate are separate Strings with no parsing, and nothing here
         * ties them together or checks their format.
         */
        private String receiptDate;
        /**
         * receiptType  类型
         */
        private String receiptType;
        /**
         * receiptTypeText  类型text
         */
        private String receiptTypeText;
        /**
         * status  status
         */
        private String status;
        /**
         * statusText  statusText
         */
        private String statusText;
        /**
         * term  期数
         */
        private int term;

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

        public String getActReceiptDate() {
            return actReceiptDate;
        }

        public void setActReceiptDate(String actReceiptDate) {
            this.actReceiptDate = actReceiptDate;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOverdueDay() {
            return overdueDay;
        }

        public void setOverdueDay(int overdueDay) {
            this.overdueDay = overdueDay;
        }

        public String getReceiptDate() {
            return receiptDate;
        }

        public void setReceiptDate(String receiptDate) {
            this.receiptDate = receiptDate;
        }

        public String getReceiptType() {
            return receiptType;
        }

        public void setReceiptType(String receiptType) {
            this.receiptType = receiptType;
        }

        public String getReceiptTypeText() {
            return receiptTypeText;
        }

        public void setReceiptTypeText(String receiptTypeText) {
            this.receiptTypeText = receiptTypeText;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public int getTerm() {
            return term;
        }

        public void setTerm(int term) {
            this.term = term;
        }

    }
}
