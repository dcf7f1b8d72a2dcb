/*
 * Gathers everything the SMS check needs: the bindId, the received verifyCode, the same holder,
 * identity, card and mediaId values that UmapySendMsgReqVO carries, and the bank's code and name.
 * It has setters only, so it is built by calling each setter and then sent whole.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * Body of the UMPay SMS check that completes binding a card.
 */
public class UmpayVerifySmsCodeReqVO {
    private String bindId;
    private String verifyCode;
    private String cardHolder;
    private String identityCode;
    private String cardId;
    private String mediaId;
    private String bankCode;
    private String bankName;

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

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

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
