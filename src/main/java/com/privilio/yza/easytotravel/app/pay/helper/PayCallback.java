package com.privilio.yza.easytotravel.app.pay.helper;

/**
 * The payment callback under the name WebViewActivity imports; it is the
 * app.payment.alipay.PayCallback.
 */
public abstract class PayCallback extends com.privilio.yza.easytotravel.app.payment.alipay.PayCallback {
}
