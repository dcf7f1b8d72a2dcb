package com.privilio.yza.easytotravel.app.payment.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Hands a signed order string to Alipay's SDK and reports its resultStatus on the main thread:
 * RESULT_SUCCESS (9000) is paid, any other status is the failure.
 */
public class PayUtils {

    public static final int RESULT_SUCCESS = 9000;

    protected PayUtils() {
    }

    /**
     * @param orderInfo the order string signed by the server
     */
    public static void pay(final Activity activity, final String orderInfo, final PayCallback callback) {
        // PayTask blocks until Alipay answers, so it must not run on the main thread.
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            final int status = Integer.parseInt(result.get("resultStatus"));
            new Handler(Looper.getMainLooper()).post(() -> {
                if (callback == null || activity.isFinishing()) {
                    return;
                }
                if (status == RESULT_SUCCESS) {
                    callback.onPaySuccess(status);
                } else {
                    callback.onPayFailure(status);
                }
            });
        }).start();
    }
}
