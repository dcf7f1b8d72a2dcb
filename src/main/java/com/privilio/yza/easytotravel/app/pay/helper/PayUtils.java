package com.privilio.yza.easytotravel.app.pay.helper;

/**
 * The payment helper under the name WebViewActivity imports: pay(Activity, String, PayCallback)
 * is the static method inherited from app.payment.alipay.PayUtils.
 */
public class PayUtils extends com.privilio.yza.easytotravel.app.payment.alipay.PayUtils {

    private PayUtils() {
    }
}
