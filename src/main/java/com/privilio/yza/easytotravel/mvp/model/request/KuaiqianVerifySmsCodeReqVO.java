package com.privilio.yza.easytotravel.mvp.model.request;

/**
 * Body of the Kuaiqian SMS check that completes binding a card.
 */
public class KuaiqianVerifySmsCodeReqVO {
    private String token;
    private String validCode;
    private String cardHolderName;
    private String cardHolderId;
    private String pan;
    private String phoneNO;
    private String bankCode;
    private String bankName;

    public void setToken(String token) {
        this.token = token;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public void setCardHolderId(String cardHolderId) {
        this.cardHolderId = cardHolderId;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setPhoneNO(String phoneNO) {
        this.phoneNO = phoneNO;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
