package com.privilio.yza.easytotravel.mvp.model.request;

import java.math.BigDecimal;

/**
 * BaoFoo pre-payment of an amount with a bound card's protocol number.
 */
public class BaoFooReadyPayReqVO {
    private BigDecimal amount;
    private String protocolNo;

    public BaoFooReadyPayReqVO(BigDecimal amount, String protocolNo) {
        this.amount = amount;
        this.protocolNo = protocolNo;
    }
}
