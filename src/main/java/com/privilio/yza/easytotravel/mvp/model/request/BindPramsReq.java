package com.privilio.yza.easytotravel.mvp.model.request;

/**
 * Body of binding a third-party account to a phone number (UserApi.bindThirdParty), sent by
 * BindPhoneActivity: the account's open id and platform as LoginActivity hands them on, and the
 * phone with its SMS code.
 */
public class BindPramsReq {
    private String uid;
    private int thirdPartyType;
    private String phone;
    private String registerCode;

    public BindPramsReq(String uid, int thirdPartyType, String phone, String registerCode) {
        this.uid = uid;
        this.thirdPartyType = thirdPartyType;
        this.phone = phone;
        this.registerCode = registerCode;
    }
}
