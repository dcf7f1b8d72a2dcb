/*
 * Validates the input from a form and sends two requests through the model: a code request for a
 * phone number and the submission of the full form. Each validation check that fails calls one
 * view method and returns at once, so a request is sent only when every check passes. The network
 * results come back through ErrorHandleSubscriber, and a handler on each maps the response to a
 * view call or a toast.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.privilio.yza.easytotravel.app.utils.CheckUtils;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.contract.TestContract;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.EmptyResult;
import com.privilio.yza.easytotravel.mvp.model.entity.TestBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Depends on the injection of the Model and the View to implement the function of the View
 */
@FragmentScope
public class QualityTestPresenter extends BasePresenter<TestContract.Model, TestContract.View2> {
    /**
     * Fixed at 5 in the constructor and passed with every code request.
     */
    private final int codeLength;
    
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public QualityTestPresenter(TestContract.Model model, TestContract.View2 rootView) {
        super(model, rootView);
        this.codeLength = 5;
    }

    public void requestSmsCode(String phoneNumber) {
        // An empty or badly formed number calls showTestDone and returns, so no request is made.
        if (TextUtils.isEmpty(phoneNumber) || !CheckUtils.isValidPhone(phoneNumber)) {
            mRootView.showTestDone();
            return;
        }
        requestVerifyCode(phoneNumber, codeLength);
    }

    /**
     * Runs the checks in a fixed order, and only the first failure reaches the view. The five
     * emptiness checks all come before any format check, so an empty code is reported even when
     * the phone is malformed. Consent is checked last.
     */
    public void validateAndSubmit(String realName, String cardNumber, String idCard, String phone, String code, boolean agreePrivacy) {
        if (TextUtils.isEmpty(idCard)) {
            mRootView.showTestTips();
            return;
        }
        if (TextUtils.isEmpty(realName)) {
            mRootView.disableTestButton();
            return;
        }
        if (TextUtils.isEmpty(cardNumber)) {
            mRootView.resetTest();
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            mRootView.hideTestTips();
            return;
        }
        if (TextUtils.isEmpty(code)) {
            mRootView.dismissTest();
            return;
        }
        // The format checks start here: the phone goes through isValidPhone, then cardNumber goes
        // through isValidIdCard.
        if (!CheckUtils.isValidPhone(phone)) {
            mRootView.showTestDone();
            return;
        }
        if (!CheckUtils.isValidIdCard(cardNumber)) {
            mRootView.clearTestForm();
            return;
        }
        if (!agreePrivacy) {
            mRootView.enableTestButton();
            return;
        }
        // The arguments are passed to TestBean in the same order as this method's parameters.
        submitTestData(new TestBean(realName, cardNumber, idCard, phone, code));
    }

    private void requestVerifyCode(String phoneNumber, int codeLength) {
        // Sends the phone number and codeLength to the model. Errors are handled by the
        // errorHandler-based subscriber, not here.
        mModel.fetchTestResult(phoneNumber, codeLength)
                .compose(RxTransformers.withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object response) {
                        handleCodeResult((BaseResponse<EmptyResult>) response);
                    }

                    public void handleCodeResult(BaseResponse<EmptyResult> response) {
                        // On success the view is told to start; otherwise the server message is
                        // passed to showTestText.
                        if (response.isSuccess()) {
                            mRootView.showTestStart();
                        } else {
                            mRootView.showTestText(response.getMsg());
                        }
                    }
                });
    }

    private void submitTestData(TestBean testBean) {
        mModel.submitTest(testBean)
                .compose(RxTransformers.withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object response) {
                        handleSubmitResult((BaseResponse) response);
                    }

                    public void handleSubmitResult(BaseResponse response) {
                        if (response.isSuccess()) {
                            // On success, getData() is converted to a string for the view.
                            mRootView.showTestError(response.getData().toString());
                        } else if (response.getCode().equals("20707018")) {
                            mRootView.fillTestForm(response.getData().toString());
                        } else {
                            ArmsUtils.makeText(application, response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Clears the injected fields after super.onDestroy() so they are not held.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
