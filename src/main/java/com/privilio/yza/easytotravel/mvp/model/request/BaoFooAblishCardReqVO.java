/*
 * Holds one protocolNo string given to the constructor. The field is package-private and has no
 * accessor, so only toString exposes it.
 */
package com.privilio.yza.easytotravel.mvp.model.request;

public class BaoFooAblishCardReqVO {
    public BaoFooAblishCardReqVO(String protocolNo) {
        this.protocolNo = protocolNo;
    }
    String protocolNo;

    @Override
    public String toString() {
        return "BaoFooAblishCardReqVO{" +
                "protocolNo='" + protocolNo + '\'' +
                '}';
    }
}
