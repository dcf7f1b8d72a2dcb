package com.privilio.yza.easytotravel.mvp.model.request;

/**
 * Body of the Kuaiqian SMS request for binding a card.
 */
public class KuaiqianSendMsgReqVO {
    private String cardHolderName;
    private String cardHolderId;
    private String pan;
    private String phoneNO;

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
}
