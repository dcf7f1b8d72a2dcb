/*
 * Checks a phone number, asks UserApi.getVerificationCode for an SMS code with a loading transform
 * applied, and only when the reply reports success disables the button and ticks a countdown on
 * it. Request errors go to the app component's RxErrorHandler. A non-success reply toasts the
 * server's message and leaves the button alone.
 */
package com.privilio.yza.easytotravel.app.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.jess.arms.mvp.c_2;
import com.jess.arms.utils.ArmsUtils;
import com.privilio.yza.easytotravel.mvp.model.api2.UserApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.EmptyResult;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The "get code" button of the sign-in screens (register, reset password, bind phone): checks the
 * phone, asks the server for an SMS code (UserApi.getVerificationCode) and, once it is sent,
 * counts 60 seconds down on the button so that no second code is asked for meanwhile.
 */
public final class SmsCodeHelper {
    /** The type sent with getVerificationCode (the pre-qualification form sends 5). */
    public static final int TYPE_REGISTER = 1;
    /**
     * Passed unchanged as the type argument of send; the helper itself never branches on it.
     */
    public static final int TYPE_RESET_PASSWORD = 2;
    public static final int TYPE_BIND_PHONE = 3;

    private SmsCodeHelper() {
    }

    /**
     * The activity is used for toasts, for the app component and for the countdown. An empty or
     * malformed phone toasts and returns before any request is made.
     */
    public static <A extends Activity & c_2> void send(final A activity, String phone, int type, final TextView button) {
        if (TextUtils.isEmpty(phone)) {
            ArmsUtils.makeText(activity, "请输入手机号码");
            return;
        }
        if (!CheckUtils.isPhoneNumber(phone)) {
            ArmsUtils.makeText(activity, "手机号不合法");
            return;
        }
        ArmsUtils.obtainAppComponentFromContext(activity).repositoryManager()
                .obtainRetrofitService(UserApi.class)
                .getVerificationCode(phone, type)
                .compose(RxTransformers.withLoading(activity))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<EmptyResult>>(
                        ArmsUtils.obtainAppComponentFromContext(activity).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<EmptyResult> response) {
                        if (response.isSuccess()) {
                            ArmsUtils.makeText(activity, "请注意查收验证码短信！");
                            // The countdown starts only here, so a failed or rejected request
                            // keeps the button enabled for another try.
                            countDown(activity, button);
                        } else {
                            ArmsUtils.makeText(activity, response.getMsg());
                        }
                    }
                });
    }

    private static void countDown(c_2 view, final TextView button) {
        button.setEnabled(false);
        // Emits 0 through 59, the first at once and then once a second, so the label reads 60 -
        // second: 60S at tick 0 and 1S at tick 59.
        Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.d.j.<Long>a(view))
                .doFinally(() -> {
                    // Runs on completion, error or disposal, so the button is re-enabled and
                    // relabelled even if the countdown is cut short.
                    button.setText("获取验证码");
                    button.setEnabled(true);
                })
                .subscribe(second -> button.setText(String.format("重获(%sS)", 60 - second)));
    }
}
