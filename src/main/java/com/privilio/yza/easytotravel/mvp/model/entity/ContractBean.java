/*
 * Holds one contract's id, title, view and sign URLs and sign status, with plain accessors and no
 * checks.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

public class ContractBean {

    private String contractId;
    private String viewUrl;
    private String title;
    private String signUrl;
    /**
     * This int status defaults to 0 when unset; its values are not defined in this class.
     */
    private int signStatus;

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }
}
