/*
 * Holds one installment plan as a three-level tree: the plan's firstPay and proDesign fields, a
 * list of ListTerm entries each keyed by a term, and under each entry a list of ListRemaining rows
 * holding amounts and their unit strings. Every level is a plain getter/setter holder with no
 * checks and no derived values. Every level also implements Serializable, so a whole tree can be
 * written with Java serialization as long as the List objects inside it are serializable too.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 分期实体
 */
public class PlanInstallmentBean implements Serializable{

    /**
     * Top of the tree; null until setList is called, and getList hands back this same list object,
     * so edits made through it change this plan.
     */
    private List<ListTerm> list;
    private int firstPayId;
    private String firstPayName;
    /**
     * Kept as a double, unlike the int amounts in the rows; nothing here relates it to the
     * firstPay values stored below.
     */
    private double firstPayRatio;
    private String proDesignType;
    private String proDesignName;


    /**
     * Groups the rows for one term; it must stay Serializable, or writing a parent plan fails with
     * NotSerializableException as soon as a non-empty list is reached.
     */
    public static class ListTerm implements Serializable {
        private int term;

        private List<ListRemaining> list;

        public int getTerm() {
            return term;
        }

        public void setTerm(int term) {
            this.term = term;
        }

        public List<ListRemaining> getList() {
            return list;
        }

        public void setList(List<ListRemaining> list) {
            this.list = list;
        }

        /**
         * One row of amounts. Each amount is an int paired with its own unit string, so a
         * fractional amount cannot be stored and the unit is never applied by this class; fields
         * left unset read as 0 or null.
         */
        public static class ListRemaining implements Serializable {
            private int proId;
            /**
             * Carries its own term; nothing here makes it agree with the enclosing ListTerm term,
             * so code that fills both has to keep them in step.
             */
            private int term;
            private int firstPay;
            private String firstPayUnit;
            private int lastPayMonth;
            private int lastPay;
            private String lastPayUnit;
            private int monthPay;
            private String monthPayUnit;
            private int lastPayTerm;

            public String getMonthPayUnit() {
                return monthPayUnit;
            }

            public int getFirstPay() {
                return firstPay;
            }

            public void setFirstPay(int firstPay) {
                this.firstPay = firstPay;
            }

            public int getLastPayMonth() {
                return lastPayMonth;
            }

            public void setLastPayMonth(int lastPayMonth) {
                this.lastPayMonth = lastPayMonth;
            }

            public int getLastPay() {
                return lastPay;
            }

            public void setLastPay(int lastPay) {
                this.lastPay = lastPay;
            }

            public int getMonthPay() {
                return monthPay;
            }

            public void setMonthPayUnit(String monthPayUnit) {
                this.monthPayUnit = monthPayUnit;
            }
            public int getLastPayTerm() {
                return lastPayTerm;
            }

            public void setLastPayTerm(int lastPayTerm) {
                this.lastPayTerm = lastPayTerm;
            }
            public void setMonthPay(int monthPay) {
                this.monthPay = monthPay;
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
        }
    }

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

    public int getFirstPayId() {
        return firstPayId;
    }

    public void setFirstPayId(int firstPayId) {
        this.firstPayId = firstPayId;
    }

    public List<ListTerm> getList() {
        return list;
    }

    public void setList(List<ListTerm> list) {
        this.list = list;
    }
}
