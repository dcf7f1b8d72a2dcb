/*
 * Models two groups of plan entries, each entry holding a name, a first payment label and ratio, a
 * type string and a list of term rows with first payment, last payment, monthly pay, term and
 * product id. The two groups are parallel but not identical. Their row classes swap which amount
 * is BigDecimal, first payment in ListBean and last payment in ListBeanX, so code that handles
 * both must convert each separately. All members are plain getters and setters with no checks, and
 * unset lists are null.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import java.math.BigDecimal;
import java.util.List;

public class MealTypeBean {
    private List<ONEXDESIGNBean> ONE_X_DESIGN;
    private List<TRANDITIONDESIGNBean> TRANDITION_DESIGN;

    public List<ONEXDESIGNBean> getONE_X_DESIGN() {
        return ONE_X_DESIGN;
    }

    public void setONE_X_DESIGN(List<ONEXDESIGNBean> ONE_X_DESIGNBeanList) {
        this.ONE_X_DESIGN = ONE_X_DESIGNBeanList;
    }

    public List<TRANDITIONDESIGNBean> getTRANDITION_DESIGN() {
        return TRANDITION_DESIGN;
    }

    public void setTRANDITION_DESIGN(List<TRANDITIONDESIGNBean> TRANDITION_DESIGNBeanList) {
        this.TRANDITION_DESIGN = TRANDITION_DESIGNBeanList;
    }

    /**
     * It is static nested, so items can be created without a MealTypeBean. Each item groups one
     * design with its list of ListBean rows.
     */
    public static class ONEXDESIGNBean {
        private String proDesignName;
        private String firstPayName;
        /**
         * firstPayRatio is a double while the row amounts are String or BigDecimal, so mixing them
         * in a calculation needs an explicit conversion. Unset, it is 0.0.
         */
        private double firstPayRatio;
        private String proDesignType;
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
         * There is one row per term option. Here firstPay is BigDecimal but lastPay is String, the
         * reverse of ListBeanX, so getFirstPay returns a value usable directly in arithmetic while
         * getLastPay needs parsing.
         */
        public static class ListBean {
            /**
             * firstPay  首付
             */
            private BigDecimal firstPay;
            /**
             * lastPay  尾款
             */
            private String lastPay;
            /**
             * lastPayMonth and lastPayMonthTxt are kept side by side as separate Strings, and
             * nothing here derives one from the other or keeps them in step.
             */
            private String lastPayMonth;
            private String lastPayMonthTxt;
            /**
             * lastPayTerm, proId and term are ints and read 0 when unset, so an unset value cannot
             * be told apart from a real zero.
             */
            private int lastPayTerm;
            /**
             * monthPay  月服务费
             */
            private String monthPay;
            private int proId;

            /**
             * term  期限
             */
            private int term;

            public int getLastPayTerm() {
                return lastPayTerm;
            }

            public void setLastPayTerm(int lastPayTerm) {
                this.lastPayTerm = lastPayTerm;
            }

            public BigDecimal getFirstPay() {
                return firstPay;
            }

            public void setFirstPay(BigDecimal firstPay) {
                this.firstPay = firstPay;
            }

            public String getLastPayMonth() {
                return lastPayMonth;
            }

            public void setLastPayMonth(String lastPayMonth) {
                this.lastPayMonth = lastPayMonth;
            }

            public String getLastPay() {
                return lastPay;
            }

            public void setLastPay(String lastPay) {
                this.lastPay = lastPay;
            }

            public String getMonthPay() {
                return monthPay;
            }

            public void setMonthPay(String monthPay) {
                this.monthPay = monthPay;
            }

            public int getProId() {
                return proId;
            }

            public void setProId(int proId) {
                this.proId = proId;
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
        }

    }

    /**
     * It has the same five members and getter/setter names as ONEXDESIGNBean, but its list holds
     * ListBeanX rows, so the two classes share no type beyond Object.
     */
    public static class TRANDITIONDESIGNBean {


        private String proDesignName;
        private String firstPayName;
        private double firstPayRatio;
        private String proDesignType;
        private List<ListBeanX> list;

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

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        /**
         * It mirrors ListBean field for field except the money types: firstPay is a String and
         * lastPay a BigDecimal. Generic code reading getFirstPay from both row types therefore
         * gets BigDecimal in one case and String in the other.
         */
        public static class ListBeanX {
            /**
             * firstPay  首付
             */
            private String firstPay;
            private String lastPayMonth;
            private String lastPayMonthTxt;
            private int lastPayTerm;
            /**
             * lastPay  尾款
             */
            private BigDecimal lastPay;
            /**
             * monthPay  月服务费
             */
            private String monthPay;
            private int proId;
            /**
             * term  期限
             */
            private int term;

            public int getLastPayTerm() {
                return lastPayTerm;
            }

            public void setLastPayTerm(int lastPayTerm) {
                this.lastPayTerm = lastPayTerm;
            }

            public String getFirstPay() {
                return firstPay;
            }

            public void setFirstPay(String firstPay) {
                this.firstPay = firstPay;
            }

            public String getLastPayMonth() {
                return lastPayMonth;
            }

            public void setLastPayMonth(String lastPayMonth) {
                this.lastPayMonth = lastPayMonth;
            }

            /**
             * Returns null when no value was set, so arithmetic on the result needs a null check.
             * BigDecimal keeps the amount exact, unlike the double firstPayRatio.
             */
            public BigDecimal getLastPay() {
                return lastPay;
            }

            public void setLastPay(BigDecimal lastPay) {
                this.lastPay = lastPay;
            }

            public String getMonthPay() {
                return monthPay;
            }

            public void setMonthPay(String monthPay) {
                this.monthPay = monthPay;
            }

            public int getProId() {
                return proId;
            }

            public void setProId(int proId) {
                this.proId = proId;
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
        }

    }
}
