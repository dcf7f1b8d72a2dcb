package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * Answer to the UMPay SMS request: the id of the pending card binding.
 */
public class CommercialSignRespVO {
    private String bindId;

    public String getBindId() {
        return bindId;
    }
}
