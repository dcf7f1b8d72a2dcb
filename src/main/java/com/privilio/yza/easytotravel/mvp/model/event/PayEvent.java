/*
 * Bundles bizId with two flags. The constructor takes them as bizId, status, toFragment, which is
 * not the order the fields are declared in.
 */
package com.privilio.yza.easytotravel.mvp.model.event;

public class PayEvent {
    public boolean toFragment;
    public String bizId;
    public boolean status;

    public PayEvent(String bizId, boolean status, boolean toFragment) {
        this.bizId = bizId;
        this.status = status;
        this.toFragment = toFragment;
    }


}
