/*
 * Holds a side-by-side comparison of two vehicles. Every scalar field comes in an A and B pair,
 * covering brand, series, model, payments, fees, top picture and guide price. Attribute rows sit
 * in lists, a list of lists of ListsBean, where each row carries one attribute name with its value
 * for both vehicles. attrGroupNames holds group names as plain strings. The class only stores what
 * it is given: it does not check that the A and B sides, or the lists and the group names, match
 * in size or order.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import java.util.List;

public class CompareBean {


    /**
     * Ids are ints and default to 0 until set, so from the field alone an unset side cannot be
     * told apart from id 0.
     */
    private int brandIdA;
    private int brandIdB;
    private String brandNameA;
    private String brandNameB;

    private int seriesIdA;
    private int seriesIdB;
    private String seriesNameA;
    private String seriesNameB;

    private int modelIdA;
    private int modelIdB;
    private String modelNameA;
    private String modelNameB;

    /**
     * Money amounts are text for both sides; they are never parsed or compared here.
     */
    private String firstPayA;
    private String firstPayB;

    private String monthPayA;
    private String monthPayB;

    private String lastPayA;
    private String lastPayB;

    private String pullFeeA;
    private String pullFeeB;

    /**
     * A nested list in which each inner list is a run of ListsBean rows; the only order or
     * grouping is whatever the setter receives.
     */
    private List<List<ListsBean>> lists;
    private List<String> attrGroupNames;

    private String topPictureUrlA;
    private String topPictureUrlB;

    private String guidePriceA;

    private String guidePriceB;

    public String getTopPictureUrlA() {
        return topPictureUrlA;
    }

    public void setTopPictureUrlA(String topPictureUrlA) {
        this.topPictureUrlA = topPictureUrlA;
    }

    public String getTopPictureUrlB() {
        return topPictureUrlB;
    }

    public void setTopPictureUrlB(String topPictureUrlB) {
        this.topPictureUrlB = topPictureUrlB;
    }

    public String getGuidePriceA() {
        return guidePriceA;
    }

    public void setGuidePriceA(String guidePriceA) {
        this.guidePriceA = guidePriceA;
    }

    public String getGuidePriceB() {
        return guidePriceB;
    }

    public void setGuidePriceB(String guidePriceB) {
        this.guidePriceB = guidePriceB;
    }

    public int getBrandIdA() {
        return brandIdA;
    }

    public void setBrandIdA(int brandIdA) {
        this.brandIdA = brandIdA;
    }

    public int getBrandIdB() {
        return brandIdB;
    }

    public void setBrandIdB(int brandIdB) {
        this.brandIdB = brandIdB;
    }

    public String getBrandNameA() {
        return brandNameA;
    }

    public void setBrandNameA(String brandNameA) {
        this.brandNameA = brandNameA;
    }

    public String getBrandNameB() {
        return brandNameB;
    }

    public void setBrandNameB(String brandNameB) {
        this.brandNameB = brandNameB;
    }

    public int getSeriesIdA() {
        return seriesIdA;
    }

    public void setSeriesIdA(int seriesIdA) {
        this.seriesIdA = seriesIdA;
    }

    public int getSeriesIdB() {
        return seriesIdB;
    }

    public void setSeriesIdB(int seriesIdB) {
        this.seriesIdB = seriesIdB;
    }

    public String getSeriesNameA() {
        return seriesNameA;
    }

    public void setSeriesNameA(String seriesNameA) {
        this.seriesNameA = seriesNameA;
    }

    public String getSeriesNameB() {
        return seriesNameB;
    }

    public void setSeriesNameB(String seriesNameB) {
        this.seriesNameB = seriesNameB;
    }

    public int getModelIdA() {
        return modelIdA;
    }

    public void setModelIdA(int modelIdA) {
        this.modelIdA = modelIdA;
    }

    public int getModelIdB() {
        return modelIdB;
    }

    public void setModelIdB(int modelIdB) {
        this.modelIdB = modelIdB;
    }

    public String getModelNameA() {
        return modelNameA;
    }

    public void setModelNameA(String modelNameA) {
        this.modelNameA = modelNameA;
    }

    public String getModelNameB() {
        return modelNameB;
    }

    public void setModelNameB(String modelNameB) {
        this.modelNameB = modelNameB;
    }

    public String getFirstPayA() {
        return firstPayA;
    }

    public void setFirstPayA(String firstPayA) {
        this.firstPayA = firstPayA;
    }

    public String getFirstPayB() {
        return firstPayB;
    }

    public void setFirstPayB(String firstPayB) {
        this.firstPayB = firstPayB;
    }

    public String getMonthPayA() {
        return monthPayA;
    }

    public void setMonthPayA(String monthPayA) {
        this.monthPayA = monthPayA;
    }

    public String getMonthPayB() {
        return monthPayB;
    }

    public void setMonthPayB(String monthPayB) {
        this.monthPayB = monthPayB;
    }

    public String getLastPayA() {
        return lastPayA;
    }

    public void setLastPayA(String lastPayA) {
        this.lastPayA = lastPayA;
    }

    public String getLastPayB() {
        return lastPayB;
    }

    public void setLastPayB(String lastPayB) {
        this.lastPayB = lastPayB;
    }

    public String getPullFeeA() {
        return pullFeeA;
    }

    public void setPullFeeA(String pullFeeA) {
        this.pullFeeA = pullFeeA;
    }

    public String getPullFeeB() {
        return pullFeeB;
    }

    public void setPullFeeB(String pullFeeB) {
        this.pullFeeB = pullFeeB;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this bean.
     */
    public List<List<ListsBean>> getLists() {
        return lists;
    }

    public void setLists(List<List<ListsBean>> lists) {
        this.lists = lists;
    }

    public List<String> getAttrGroupNames() {
        return attrGroupNames;
    }

    /**
     * Stores the reference as given, so null stays null.
     */
    public void setAttrGroupNames(List<String> attrGroupNames) {
        this.attrGroupNames = attrGroupNames;
    }
    //对比属性
    public static class ListsBean {

        /**
         * Each row pairs one attribute name with its value for vehicle A and vehicle B, plus the
         * group it belongs to; values are free text.
         */
        private String attrName;
        private String attrValueA;
        private String attrValueB;
        private String groupName;

        public String getAttrName() {
            return attrName;
        }

        public void setAttrName(String attrName) {
            this.attrName = attrName;
        }

        /**
         * groupName is stored on each row, separately from attrGroupNames on the outer bean, and
         * nothing here keeps the two in step.
         */
        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }



        public String getAttrValueA() {
            return attrValueA;
        }

        public void setAttrValueA(String attrValueA) {
            this.attrValueA = attrValueA;
        }

        public String getAttrValueB() {
            return attrValueB;
        }

        public void setAttrValueB(String attrValueB) {
            this.attrValueB = attrValueB;
        }
    }
}
