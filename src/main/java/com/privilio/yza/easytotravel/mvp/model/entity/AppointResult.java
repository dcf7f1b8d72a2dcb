/*
 * Holds one page of appointment results: the rows and a flag for whether another page exists. Only
 * the nested expand flag has a setter. Every other field is read-only from outside the class.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import java.util.List;

/**
 * One page of the customer's shop appointments.
 */
public class AppointResult {
    /**
     * Returned as-is by getList, with no copy and no null check, so a response that omits the list
     * yields null.
     */
    private List<AppointBean> list;
    /**
     * A primitive field, so when the response omits it the value stays at Java's default of false.
     */
    private boolean hasNextPage;

    public List<AppointBean> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    /**
     * One appointment. expand is local state: whether the row shows its details.
     */
    public static class AppointBean {
        private String brandName;
        private String modelName;
        private String orgName;
        private String orgAddr;
        private String orgTel;
        private String subscribeTime;
        private String fileUrl;
        private boolean expand;

        public String getBrandName() {
            return brandName;
        }

        public String getModelName() {
            return modelName;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getOrgAddr() {
            return orgAddr;
        }

        public String getOrgTel() {
            return orgTel;
        }

        public String getSubscribeTime() {
            return subscribeTime;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public boolean isExpand() {
            return expand;
        }

        /**
         * The expand flag lives on the bean, so a newly loaded page starts with every row
         * collapsed.
         */
        public void setExpand(boolean expand) {
            this.expand = expand;
        }
    }
}
