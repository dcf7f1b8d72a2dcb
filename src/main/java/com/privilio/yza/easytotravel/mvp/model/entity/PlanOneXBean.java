/*
 * Holds one plan whose amounts sit in a single flat list of ListBean rows, rather than the
 * term-then-rows tree of PlanInstallmentBean, and it has no firstPayId. The top-level fields and
 * the row fields are plain getter/setter state with no checks or derived values. Both classes
 * implement Serializable, so a plan and its rows can go through Java serialization together.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class PlanOneXBean implements Serializable {

    private String firstPayName;
    private double firstPayRatio;
    private String proDesignType;
    private String proDesignName;
    /**
     * Null until setList is called; getList returns this same list object, so changes made through
     * it show up here.
     */
    private List<ListBean> list;

    public String getProDesignName() {
        return proDesignName;
    }

    public void setProDesignName(String proDesignName) {
        this.proDesignName = proDesignName;
    }

    public String getFirstPayName() {
        return firstPayName;
    }

    public void setFirstPayName(String firstPayName) {
        this.firstPayName = firstPayName;
    }

    public double getFirstPayRatio() {
        return firstPayRatio;
    }

    public void setFirstPayRatio(double firstPayRatio) {
        this.firstPayRatio = firstPayRatio;
    }

    public String getProDesignType() {
        return proDesignType;
    }

    public void setProDesignType(String proDesignType) {
        this.proDesignType = proDesignType;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Row of amounts, each an int with a separate unit string; it must stay Serializable because
     * it is the element type of the outer list.
     */
    public static class ListBean implements Serializable {

        private int proId;
        private int term;
        private int firstPay;
        private String firstPayUnit;
        /**
         * A double here, while the matching field in PlanInstallmentBean.ListTerm.ListRemaining is
         * an int, so copying from here into that field needs an explicit cast that drops any
         * fraction, e.g. 2.5 becomes 2.
         */
        private double lastPayMonth;
        /**
         * Carried alongside lastPayMonth with no link between them; setting one leaves the other
         * unchanged.
         */
        private String lastPayMonthTxt;
        private int lastPay;
        private String lastPayUnit;
        private int monthPay;
        private String monthPayUnit;
        /**
         * Reads 0 when unset, like every int in this row, so a stored 0 cannot be told apart from
         * a value that was never set.
         */
        private int lastPayTerm;

        public int getLastPayTerm() {
            return lastPayTerm;
        }

        public void setLastPayTerm(int lastPayTerm) {
            this.lastPayTerm = lastPayTerm;
        }

        public int getMonthPay() {
            return monthPay;
        }

        public void setMonthPay(int monthPay) {
            this.monthPay = monthPay;
        }

        public int getFirstPay() {
            return firstPay;
        }

        public void setFirstPay(int firstPay) {
            this.firstPay = firstPay;
        }

        public double getLastPayMonth() {
            return lastPayMonth;
        }

        public void setLastPayMonth(double lastPayMonth) {
            this.lastPayMonth = lastPayMonth;
        }

        public int getLastPay() {
            return lastPay;
        }

        public void setLastPay(int lastPay) {
            this.lastPay = lastPay;
        }

        public String getFirstPayUnit() {
            return firstPayUnit;
        }

        public void setFirstPayUnit(String firstPayUnit) {
            this.firstPayUnit = firstPayUnit;
        }


        public int getProId() {
            return proId;
        }

        public void setProId(int proId) {
            this.proId = proId;
        }

        public String getLastPayUnit() {
            return lastPayUnit;
        }

        public void setLastPayUnit(String lastPayUnit) {
            this.lastPayUnit = lastPayUnit;
        }


        public int getTerm() {
            return term;
        }

        public void setTerm(int term) {
            this.term = term;
        }

        public String getLastPayMonthTxt() {
            return lastPayMonthTxt;
        }

        public void setLastPayMonthTxt(String lastPayMonthTxt) {
            this.lastPayMonthTxt = lastPayMonthTxt;
        }


        public String getMonthPayUnit() {
            return monthPayUnit;
        }

        public void setMonthPayUnit(String monthPayUnit) {
            this.monthPayUnit = monthPayUnit;
        }
    }
}
