package com.privilio.yza.easytotravel.app.payment.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Hands a signed order string to the payment channel and reports the outcome on the main
 * thread. The Alipay channel is a billing service that is not part of this build, so no money
 * moves: every payment ends in onPayFailure(RESULT_FAILED) ("not paid"), unless a test has set
 * the outcome with setResultForTest.
 */
public class PayUtils {

    public static final int RESULT_SUCCESS = 9000;
    public static final int RESULT_FAILED = 4000;

    private static volatile int testResult = RESULT_FAILED;

    protected PayUtils() {
    }

    /**
     * @param orderInfo the order string signed by the server
     */
    public static void pay(final Activity activity, final String orderInfo, final PayCallback callback) {
        final int result = testResult;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null || activity.isFinishing()) {
                    return;
                }
                if (result == RESULT_SUCCESS) {
                    callback.onPaySuccess(result);
                } else {
                    callback.onPayFailure(result);
                }
            }
        });
    }

    /**
     * Test hook: the resultStatus that the following pay calls report (RESULT_SUCCESS makes
     * them succeed). Tests reset it to RESULT_FAILED when done.
     */
    public static void setResultForTest(int resultStatus) {
        testResult = resultStatus;
    }
}
