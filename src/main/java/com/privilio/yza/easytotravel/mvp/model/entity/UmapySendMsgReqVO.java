/*
 * Gathers the card holder, identity code, card id and mediaId for the SMS request that starts
 * binding a card. It has setters only, so its fields are read back only when the object is
 * serialised.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * Body of the UMPay SMS request for binding a card.
 */
public class UmapySendMsgReqVO {
    private String cardHolder;
    private String identityCode;
    private String cardId;
    private String mediaId;

    public void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }
}
