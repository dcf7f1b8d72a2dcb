/*
 * Holds one finance package row (first payment, monthly payment, term and balance) plus many
 * product and pricing fields, for showing in a table and sorting by term. For Gson, the JSON key
 * "term" maps to peroid and the other fields map by their own names. The table library builds
 * columns only from the three @SmartColumn fields. The OneXBean constructor converts the other
 * package kind into this shape and marks it with PACKAGE_TYPE_ONE_X. Sorting a list through
 * compareTo needs every bean's peroid to hold an integer string.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SmartTable
public class TraditionBean implements Serializable, Comparable<TraditionBean> {
    /**
     * Value of type for ordinary packages and also the field's starting value, so a bean made by
     * the no-arg constructor, or by Gson through it, reads as this kind unless something overrides
     * it.
     */
    public static final int PACKAGE_TYPE_TRADITION = 1;//传统套餐
    /**
     * The OneXBean constructor sets this value, so rows converted from OneXBean can be told apart
     * from parsed ones by getType.
     */
    public static final int PACKAGE_TYPE_ONE_X = 2;//1x1

    /**
     * Starts at PACKAGE_TYPE_TRADITION; a JSON "type" key, setType or the OneXBean constructor
     * replaces it.
     */
    private int type = PACKAGE_TYPE_TRADITION;

    /**
     * Column 1 holds the first payment as a String, so the table shows the text as received with
     * no numeric formatting or rounding.
     */
    @SmartColumn(id = 1, name = "首付")
    private String firstPay;

    /**
     * Column 2 is the monthly payment. The field below it, peroid, is column 3: Gson reads it from
     * the "term" key, and autoMerge asks the table to merge adjacent cells of equal value, so
     * consecutive rows with the same term share one period cell.
     */
    @SmartColumn(id = 2, name = "月供")
    private String monthPay;
    //期数
    @SerializedName(value = "term")
    @SmartColumn(id = 3, name = "期数", autoMerge = true)
    private String peroid;

    public TraditionBean() {
    }

    /**
     * Converts a OneXBean into a row by copying four values: first pay, month pay, balance payment
     * and term. Every other field keeps its Java default (0, 0f or null), so getters such as
     * getBrandName return null on converted rows. A null bean throws NullPointerException at the
     * first getter call.
     */
    public TraditionBean(OneXBean bean) {
        // The delegated constructor has an empty body; the type initializer has already set
        // PACKAGE_TYPE_TRADITION, and the last line overwrites it.
        this();
        this.firstPay = bean.getFirstPay();
        this.monthPay = bean.getMonthPay();
        this.balancePayment = bean.getBalancePayment();
        // The String term goes into peroid, the same field Gson fills from "term", so converted
        // and parsed rows display and sort the same way.
        this.peroid = bean.getTerm();
        // Set last so it replaces the default from the field initializer.
        this.type = PACKAGE_TYPE_ONE_X;
    }

    private int vehicleModelDetlId;
    /**
     * An int flag rather than a boolean; it reads 0 when never set.
     */
    private int isMonthPay;//是否支持选取套餐叠加月供


    public int getVehicleModelDetlId() {
        return vehicleModelDetlId;
    }

    public void setVehicleModelDetlId(int vehicleModelDetlId) {
        this.vehicleModelDetlId = vehicleModelDetlId;
    }

    public int getIsMonthPay() {
        return isMonthPay;
    }

    public void setIsMonthPay(int isMonthPay) {
        this.isMonthPay = isMonthPay;
    }

    //套餐名称
    private String packageName;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * The rate is kept as a String like the payment columns, unlike the float ratio fields further
     * down.
     */
    private String firstPayRate;//首付率

    public String getFirstPayRate() {
        return firstPayRate;
    }

    public void setFirstPayRate(String firstPayRate) {
        this.firstPayRate = firstPayRate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBalancePayment() {
        return balancePayment;
    }

    public void setBalancePayment(String balancePayment) {
        this.balancePayment = balancePayment;
    }

    private String balancePayment;//尾款

    //套餐类型
    private int planType;

    public int getPlanType() {
        return planType;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }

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

    public String getPeroid() {
        return peroid;
    }

    public void setPeroid(String peroid) {
        this.peroid = peroid;
    }

    /**
     * None of the fields from here down carry annotations, so Gson matches them only by exact
     * field name and the table never shows them. The float fields keep decimals but only at float
     * precision.
     */
    private int appStatus;
    private String batchNo;
    private int brandId;
    private String brandName;
    private int firstPayId;
    private String firstPayName;
    private float firstPayRatio;
    /**
     * isShow is a float, so a JSON value of 1 reads back as 1.0f and comparisons must use float
     * values.
     */
    private float isShow;
    private float lastPay;

    private int lastPayId;
    private float lastPayMonth;
    private String lastPayMonthTxts;
    private float lastPayRatio;
    private int lastPayTerm;
    private int lastPayTermId;
    private float lastPayTermRatio;
    private float minFirstPay;

    public float getMinLastPay() {
        return minLastPay;
    }

    public void setMinLastPay(float minLastPay) {
        this.minLastPay = minLastPay;
    }

    private float minLastPay;
    private int modelId;
    private String modelName;
    private int proDesignId;
    private String proDesignName;
    private String proDesignType;
    private int proStatus;
    private float ratio;
    private int seriesId;
    private String seriesName;
    private int termId;
    /**
     * proId is Integer rather than int, so it stays null when never set, letting callers tell a
     * missing id from 0. Unboxing a null into an int throws NullPointerException.
     */
    private Integer proId;

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getFirstPayId() {
        return firstPayId;
    }

    public void setFirstPayId(int firstPayId) {
        this.firstPayId = firstPayId;
    }

    public String getFirstPayName() {
        return firstPayName;
    }

    public void setFirstPayName(String firstPayName) {
        this.firstPayName = firstPayName;
    }

    public float getFirstPayRatio() {
        return firstPayRatio;
    }

    public void setFirstPayRatio(float firstPayRatio) {
        this.firstPayRatio = firstPayRatio;
    }

    public float getIsShow() {
        return isShow;
    }

    public void setIsShow(float isShow) {
        this.isShow = isShow;
    }

    public float getLastPay() {
        return lastPay;
    }

    public void setLastPay(float lastPay) {
        this.lastPay = lastPay;
    }

    public int getLastPayId() {
        return lastPayId;
    }

    public void setLastPayId(int lastPayId) {
        this.lastPayId = lastPayId;
    }

    public float getLastPayMonth() {
        return lastPayMonth;
    }

    public void setLastPayMonth(float lastPayMonth) {
        this.lastPayMonth = lastPayMonth;
    }

    public String getLastPayMonthTxts() {
        return lastPayMonthTxts;
    }

    public void setLastPayMonthTxts(String lastPayMonthTxts) {
        this.lastPayMonthTxts = lastPayMonthTxts;
    }

    public float getLastPayRatio() {
        return lastPayRatio;
    }

    public void setLastPayRatio(float lastPayRatio) {
        this.lastPayRatio = lastPayRatio;
    }

    public int getLastPayTerm() {
        return lastPayTerm;
    }

    public void setLastPayTerm(int lastPayTerm) {
        this.lastPayTerm = lastPayTerm;
    }

    public int getLastPayTermId() {
        return lastPayTermId;
    }

    public void setLastPayTermId(int lastPayTermId) {
        this.lastPayTermId = lastPayTermId;
    }

    public float getLastPayTermRatio() {
        return lastPayTermRatio;
    }

    public void setLastPayTermRatio(float lastPayTermRatio) {
        this.lastPayTermRatio = lastPayTermRatio;
    }

    public float getMinFirstPay() {
        return minFirstPay;
    }

    public void setMinFirstPay(float minFirstPay) {
        this.minFirstPay = minFirstPay;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public int getProDesignId() {
        return proDesignId;
    }

    public void setProDesignId(int proDesignId) {
        this.proDesignId = proDesignId;
    }

    public String getProDesignName() {
        return proDesignName;
    }

    public void setProDesignName(String proDesignName) {
        this.proDesignName = proDesignName;
    }

    public String getProDesignType() {
        return proDesignType;
    }

    public void setProDesignType(String proDesignType) {
        this.proDesignType = proDesignType;
    }

    public int getProStatus() {
        return proStatus;
    }

    public void setProStatus(int proStatus) {
        this.proStatus = proStatus;
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public int getTermId() {
        return termId;
    }

    public void setTermId(int termId) {
        this.termId = termId;
    }

    public Integer getProId() {
        return proId;
    }

    public void setProId(Integer proId) {
        this.proId = proId;
    }


    /**
     * Prints the payment, product, balancePayment and planType fields but not type,
     * vehicleModelDetlId, isMonthPay, packageName or firstPayRate, so two beans that differ only
     * in those print the same text.
     */
    @Override
    public String toString() {
        return "TraditionBean{" +
                ", firstPay='" + firstPay + '\'' +
                ", monthPay='" + monthPay + '\'' +
                ", peroid='" + peroid + '\'' +
                ", appStatus=" + appStatus +
                ", batchNo='" + batchNo + '\'' +
                ", brandId=" + brandId +
                ", brandName='" + brandName + '\'' +
                ", firstPayId=" + firstPayId +
                ", firstPayName='" + firstPayName + '\'' +
                ", firstPayRatio=" + firstPayRatio +
                ", isShow=" + isShow +
                ", lastPay=" + lastPay +
                ", lastPayId=" + lastPayId +
                ", lastPayMonth=" + lastPayMonth +
                ", lastPayMonthTxts='" + lastPayMonthTxts + '\'' +
                ", lastPayRatio=" + lastPayRatio +
                ", lastPayTerm=" + lastPayTerm +
                ", lastPayTermId=" + lastPayTermId +
                ", lastPayTermRatio=" + lastPayTermRatio +
                ", minFirstPay=" + minFirstPay +
                ", minLastPay=" + minLastPay +
                ", modelId=" + modelId +
                ", modelName='" + modelName + '\'' +
                ", proDesignId=" + proDesignId +
                ", proDesignName='" + proDesignName + '\'' +
                ", proDesignType='" + proDesignType + '\'' +
                ", proStatus=" + proStatus +
                ", ratio=" + ratio +
                ", seriesId=" + seriesId +
                ", seriesName='" + seriesName + '\'' +
                ", termId=" + termId +
                ", proId=" + proId +
                ", balancePayment='" + balancePayment + '\'' +
                ", planType=" + planType +
                '}';
    }

    /**
     * Orders by term as a number. For example "12" against "36" gives 12 - 36 = -24, so the
     * 12-period package sorts first. Comparing the strings instead would put "6" after "36".
     */
    @Override
    public int compareTo(TraditionBean o) {
        // Integer.parseInt throws NumberFormatException when peroid is null, empty, decimal or
        // padded with spaces, and one such bean makes the whole sort fail.
        int x = Integer.parseInt(peroid);
        // Reads the other bean's private field directly, which is allowed inside the same class; a
        // null o throws NullPointerException here.
        int y = Integer.parseInt(o.peroid);
        return x - y;
    }
}
