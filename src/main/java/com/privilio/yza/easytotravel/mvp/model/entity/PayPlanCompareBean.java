/*
 * Holds payment-plan data for two cars at once: a root with two car entries, each carrying name
 * and id fields plus two lists of plan groups, and each group holding first-pay details and a list
 * of plan rows with amounts, units and terms. All data moves through plain getters and setters
 * with no logic or checks, and every list or object getter returns the stored reference, which is
 * null until its setter runs. The nested types form parallel trees with their own names (ListBean,
 * ListBeanX, ListBeanXX, ListBeanXXX and matching group types), so a value from one list cannot be
 * assigned to another list's type even where the fields match. The trees also differ in small
 * ways: only Car1Bean has seriesId, and only TRANDITIONDESIGNBeanX stores firstPayRatio as a
 * primitive double.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import java.util.List;

public class PayPlanCompareBean {

    /**
     * car2 is declared before car1, but the two are independent fields and each is null until its
     * setter runs, so a caller must check both.
     */
    private Car2Bean car2;
    private Car1Bean car1;

    public Car2Bean getCar2() {
        return car2;
    }

    public void setCar2(Car2Bean car2) {
        this.car2 = car2;
    }

    public Car1Bean getCar1() {
        return car1;
    }

    public void setCar1(Car1Bean car1) {
        this.car1 = car1;
    }

    /**
     * One car with its two plan lists; unlike Car1Bean it has no seriesId, so code that reads a
     * series id from both cars has nothing to read here.
     */
    public static class Car2Bean {
        /**
         * The getter returns this stored list itself, null when never set, so callers must
         * null-check before iterating, and any add or remove they make changes this bean.
         */
        private List<ONEXDESIGNBean> ONE_X_DESIGN;
        /**
         * Same shape as ONE_X_DESIGN but typed TRANDITIONDESIGNBean; the two lists are separate
         * objects and nothing here keeps their lengths or order in step.
         */
        private List<TRANDITIONDESIGNBean> TRANDITION_DESIGN;
        private String modelName;
        private String brandName;
        /**
         * modelId and brandId are ints and read 0 when never set.
         */
        private int modelId;
        private String seriesName;
        private int brandId;

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public int getModelId() {
            return modelId;
        }

        public void setModelId(int modelId) {
            this.modelId = modelId;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
        }

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public List<ONEXDESIGNBean> getONE_X_DESIGN() {
            return ONE_X_DESIGN;
        }

        public void setONE_X_DESIGN(List<ONEXDESIGNBean> ONE_X_DESIGN) {
            this.ONE_X_DESIGN = ONE_X_DESIGN;
        }

        public List<TRANDITIONDESIGNBean> getTRANDITION_DESIGN() {
            return TRANDITION_DESIGN;
        }

        public void setTRANDITION_DESIGN(List<TRANDITIONDESIGNBean> TRANDITION_DESIGN) {
            this.TRANDITION_DESIGN = TRANDITION_DESIGN;
        }

        /**
         * One plan group: a first-pay name and ratio, a design name and type, and its rows in
         * list. Its fields match TRANDITIONDESIGNBean and Car1Bean's ONEXDESIGNBeanX, yet the
         * classes are unrelated, so shared handling needs one version per type or a field-by-field
         * copy.
         */
        public static class ONEXDESIGNBean {

            private String firstPayName;
            /**
             * Any Number subclass may be stored, and Number.equals does not match across
             * subclasses, so Integer.valueOf(3).equals(Double.valueOf(3.0)) is false; compare
             * through doubleValue() instead. It is null until set, and calling doubleValue() on
             * null throws NullPointerException.
             */
            private Number firstPayRatio;
            private String proDesignName;
            private String proDesignType;
            /**
             * The rows of this group; null until setList runs, and the getter hands back this same
             * list.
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

            public Number getFirstPayRatio() {
                return firstPayRatio;
            }

            public void setFirstPayRatio(Number firstPayRatio) {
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
             * One plan row. Every amount but lastPay (an int) is a Number, and intValue() drops
             * the fraction, e.g. 1234.56 becomes 1234, so use doubleValue() for money that is
             * shown or summed.
             */
            public static class ListBean {

                /**
                 * Null until set, so unboxing it without a null check throws NullPointerException;
                 * the same holds for lastPayMonth and monthPay.
                 */
                private Number firstPay;
                private String firstPayUnit;
                private int lastPay;
                private Number lastPayMonth;
                /**
                 * Text kept next to the numeric lastPayMonth; no setter updates the other, so
                 * setting one leaves the other as it was.
                 */
                private String lastPayMonthTxt;
                /**
                 * lastPayTerm and term are independent ints; nothing checks one against the other,
                 * so for example term 36 with lastPayTerm 40 is accepted as is.
                 */
                private int lastPayTerm;
                private String lastPayUnit;
                private Number monthPay;
                /**
                 * An int id that reads 0 when never set, with no way to tell that from a real 0.
                 */
                private int proId;
                private int term;

                public int getLastPayTerm() {
                    return lastPayTerm;
                }

                public void setLastPayTerm(int lastPayTerm) {
                    this.lastPayTerm = lastPayTerm;
                }

                public Number getFirstPay() {
                    return firstPay;
                }

                public void setFirstPay(Number firstPay) {
                    this.firstPay = firstPay;
                }

                public Number getLastPayMonth() {
                    return lastPayMonth;
                }

                public void setLastPayMonth(Number lastPayMonth) {
                    this.lastPayMonth = lastPayMonth;
                }

                public int getLastPay() {
                    return lastPay;
                }

                public void setLastPay(int lastPay) {
                    this.lastPay = lastPay;
                }

                public Number getMonthPay() {
                    return monthPay;
                }

                public void setMonthPay(Number monthPay) {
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

                public String getLastPayMonthTxt() {
                    return lastPayMonthTxt;
                }

                public void setLastPayMonthTxt(String lastPayMonthTxt) {
                    this.lastPayMonthTxt = lastPayMonthTxt;
                }
            }
        }

        /**
         * The same five fields as ONEXDESIGNBean, but its rows are typed ListBeanX, so a ListBean
         * row cannot be put in this group's list.
         */
        public static class TRANDITIONDESIGNBean {

            private String firstPayName;
            /**
             * A Number that may be null, unlike the primitive double used by TRANDITIONDESIGNBeanX
             * under Car1Bean.
             */
            private Number firstPayRatio;
            private String proDesignName;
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

            public Number getFirstPayRatio() {
                return firstPayRatio;
            }

            public void setFirstPayRatio(Number firstPayRatio) {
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
             * A row with the same ten fields and types as ListBean, but a separate class; moving a
             * row between the two trees means copying each field.
             */
            public static class ListBeanX {

                private Number firstPay;
                private String firstPayUnit;
                /**
                 * An int, so it reads 0 when unset, whereas firstPay, lastPayMonth and monthPay
                 * read null; a check for a missing value has to differ between these fields.
                 */
                private int lastPay;
                private Number lastPayMonth;
                private String lastPayMonthTxt;
                private int lastPayTerm;
                private String lastPayUnit;
                private Number monthPay;
                private int proId;
                private int term;

                public int getLastPayTerm() {
                    return lastPayTerm;
                }

                public void setLastPayTerm(int lastPayTerm) {
                    this.lastPayTerm = lastPayTerm;
                }

                public Number getFirstPay() {
                    return firstPay;
                }

                public void setFirstPay(Number firstPay) {
                    this.firstPay = firstPay;
                }

                public Number getLastPayMonth() {
                    return lastPayMonth;
                }

                public void setLastPayMonth(Number lastPayMonth) {
                    this.lastPayMonth = lastPayMonth;
                }

                public int getLastPay() {
                    return lastPay;
                }

                public void setLastPay(int lastPay) {
                    this.lastPay = lastPay;
                }

                public Number getMonthPay() {
                    return monthPay;
                }

                public void setMonthPay(Number monthPay) {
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

                public String getLastPayMonthTxt() {
                    return lastPayMonthTxt;
                }

                public void setLastPayMonthTxt(String lastPayMonthTxt) {
                    this.lastPayMonthTxt = lastPayMonthTxt;
                }
            }
        }
    }

    /**
     * The other car; besides the fields Car2Bean has, it also holds seriesId. Its fields are
     * declared in a different order from Car2Bean's, which has no effect on get/set use.
     */
    public static class Car1Bean {

        private String modelName;
        private String brandName;
        private int modelId;
        private String seriesName;
        private int brandId;
        /**
         * Present only on Car1Bean; reads 0 when never set.
         */
        private int seriesId;
        /**
         * Typed ONEXDESIGNBeanX, not Car2Bean's ONEXDESIGNBean, so the two cars' lists cannot be
         * swapped or merged without converting each element.
         */
        private List<ONEXDESIGNBeanX> ONE_X_DESIGN;
        private List<TRANDITIONDESIGNBeanX> TRANDITION_DESIGN;

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public int getModelId() {
            return modelId;
        }

        public void setModelId(int modelId) {
            this.modelId = modelId;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
        }

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public int getSeriesId() {
            return seriesId;
        }

        public void setSeriesId(int seriesId) {
            this.seriesId = seriesId;
        }

        public List<ONEXDESIGNBeanX> getONE_X_DESIGN() {
            return ONE_X_DESIGN;
        }

        public void setONE_X_DESIGN(List<ONEXDESIGNBeanX> ONE_X_DESIGN) {
            this.ONE_X_DESIGN = ONE_X_DESIGN;
        }

        public List<TRANDITIONDESIGNBeanX> getTRANDITION_DESIGN() {
            return TRANDITION_DESIGN;
        }

        public void setTRANDITION_DESIGN(List<TRANDITIONDESIGNBeanX> TRANDITION_DESIGN) {
            this.TRANDITION_DESIGN = TRANDITION_DESIGN;
        }

        /**
         * Matches ONEXDESIGNBean field for field, with rows typed ListBeanXX.
         */
        public static class ONEXDESIGNBeanX {

            private String firstPayName;
            /**
             * Like the other Number ratios, it may be null and may hold any Number subclass, so
             * read it through doubleValue() after a null check.
             */
            private Number firstPayRatio;
            private String proDesignName;
            private String proDesignType;
            private List<ListBeanXX> list;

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

            public Number getFirstPayRatio() {
                return firstPayRatio;
            }

            public void setFirstPayRatio(Number firstPayRatio) {
                this.firstPayRatio = firstPayRatio;
            }

            public String getProDesignType() {
                return proDesignType;
            }

            public void setProDesignType(String proDesignType) {
                this.proDesignType = proDesignType;
            }

            public List<ListBeanXX> getList() {
                return list;
            }

            public void setList(List<ListBeanXX> list) {
                this.list = list;
            }

            /**
             * The row type for Car1Bean's ONE_X_DESIGN groups; its fields match ListBean,
             * ListBeanX and ListBeanXXX.
             */
            public static class ListBeanXX {

                private Number firstPay;
                private String firstPayUnit;
                /**
                 * An int that reads 0 when unset, while the Number amounts beside it read null.
                 */
                private int lastPay;
                private Number lastPayMonth;
                private String lastPayMonthTxt;
                private int lastPayTerm;
                private String lastPayUnit;
                private Number monthPay;
                private int proId;
                private int term;

                public int getLastPayTerm() {
                    return lastPayTerm;
                }

                public void setLastPayTerm(int lastPayTerm) {
                    this.lastPayTerm = lastPayTerm;
                }

                public Number getFirstPay() {
                    return firstPay;
                }

                public void setFirstPay(Number firstPay) {
                    this.firstPay = firstPay;
                }

                public Number getLastPayMonth() {
                    return lastPayMonth;
                }

                public void setLastPayMonth(Number lastPayMonth) {
                    this.lastPayMonth = lastPayMonth;
                }

                public int getLastPay() {
                    return lastPay;
                }

                public void setLastPay(int lastPay) {
                    this.lastPay = lastPay;
                }

                public Number getMonthPay() {
                    return monthPay;
                }

                public void setMonthPay(Number monthPay) {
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

                public String getLastPayMonthTxt() {
                    return lastPayMonthTxt;
                }

                public void setLastPayMonthTxt(String lastPayMonthTxt) {
                    this.lastPayMonthTxt = lastPayMonthTxt;
                }
            }
        }

        /**
         * Differs from the other three group classes in one field: firstPayRatio is a primitive
         * double rather than a Number.
         */
        public static class TRANDITIONDESIGNBeanX {

            private String firstPayName;
            /**
             * A primitive double, so it reads 0.0 when never set and can never be null; a check
             * written as getFirstPayRatio() == null does not compile here, though it does for the
             * Number versions.
             */
            private double firstPayRatio;
            private String proDesignName;
            private String proDesignType;
            private List<ListBeanXXX> list;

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

            /**
             * Returns 0.0 both for an explicit zero and for a value never set, so a missing ratio
             * cannot be detected from this getter.
             */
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

            public List<ListBeanXXX> getList() {
                return list;
            }

            public void setList(List<ListBeanXXX> list) {
                this.list = list;
            }

            /**
             * The row type for Car1Bean's TRANDITION_DESIGN groups; its Number fields may be null
             * even though the group's own ratio is a primitive.
             */
            public static class ListBeanXXX {

                private Number firstPay;
                private String firstPayUnit;
                private int lastPay;
                private Number lastPayMonth;
                private String lastPayMonthTxt;
                private int lastPayTerm;
                private String lastPayUnit;
                private Number monthPay;
                private int proId;
                private int term;

                public int getLastPayTerm() {
                    return lastPayTerm;
                }

                public void setLastPayTerm(int lastPayTerm) {
                    this.lastPayTerm = lastPayTerm;
                }

                /**
                 * Returns the stored Number, null until set; callers should null-check before
                 * doubleValue().
                 */
                public Number getFirstPay() {
                    return firstPay;
                }

                public void setFirstPay(Number firstPay) {
                    this.firstPay = firstPay;
                }

                public Number getLastPayMonth() {
                    return lastPayMonth;
                }

                public void setLastPayMonth(Number lastPayMonth) {
                    this.lastPayMonth = lastPayMonth;
                }

                public int getLastPay() {
                    return lastPay;
                }

                public void setLastPay(int lastPay) {
                    this.lastPay = lastPay;
                }

                public Number getMonthPay() {
                    return monthPay;
                }

                public void setMonthPay(Number monthPay) {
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

                /**
                 * Reads 0 when never set, so a zero term cannot be told from a missing one; no
                 * check ties it to lastPayTerm.
                 */
                public int getTerm() {
                    return term;
                }

                public void setTerm(int term) {
                    this.term = term;
                }

                /**
                 * Returns the stored text without deriving it from lastPayMonth, so the two can
                 * disagree if only one was set.
                 */
                public String getLastPayMonthTxt() {
                    return lastPayMonthTxt;
                }

                public void setLastPayMonthTxt(String lastPayMonthTxt) {
                    this.lastPayMonthTxt = lastPayMonthTxt;
                }
            }
        }
    }
}
