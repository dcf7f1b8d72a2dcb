package com.privilio.yza.easytotravel.mvp.model.request;

/**
 * Third-party login by the account's open id.
 */
public class ThirdLoginPramsReq {
    private String uid;

    public ThirdLoginPramsReq(String uid) {
        this.uid = uid;
    }
}
