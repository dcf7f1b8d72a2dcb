package com.privilio.yza.easytotravel.app.payment.alipay;

/**
 * Outcome of PayUtils.pay. The code is Alipay's resultStatus (9000 paid, 6001 cancelled by the
 * user, 4000 failed, ...).
 */
public abstract class PayCallback {

    public abstract void onPaySuccess(int resultCode);

    public abstract void onPayFailure(int resultCode);
}
