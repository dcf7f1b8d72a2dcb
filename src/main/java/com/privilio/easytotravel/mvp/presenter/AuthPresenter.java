/*
 * Handles the authentication page through three requests that share one pipeline: the model
 * observable goes through RxTransformers.withLoading with the view, then into an
 * ErrorHandleSubscriber tied to mErrorHandler. getAuthInfo passes the AuthBean to showAuth.
 * submitAuth calls the model's getAuthConfig and reports onAuthSuccess. verifyAuth sends a code
 * through the model's submitAuth and calls hideLoading on success. Any unsuccessful response shows
 * its message as a toast on the application context.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.contract.AuthContract;
import com.privilio.yza.easytotravel.mvp.model.entity.AuthBean;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.ui.activity.UploadCertificateActivity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 认证页面的presenter
 *
 */
@ActivityScope
public class AuthPresenter extends BasePresenter<AuthContract.AuthModel, AuthContract.AuthView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public AuthPresenter(AuthContract.AuthModel model, AuthContract.AuthView rootView) {
        super(model, rootView);
    }

    /**
     * 获取认证数据
     */
    public void getAuthInfo() {
        mModel.getAuthInfo()
                .compose(RxTransformers.withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(Object baseBean) {
                       handleResponse((BaseResponse) baseBean);
                    }
                    public void handleResponse(BaseResponse<AuthBean> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.showAuth(baseResponse.getData());
                        } else {
                            ArmsUtils.makeText(mApplication, baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取配置信息
     */
    public void submitAuth() {
        // The model call here is getAuthConfig; the model's submitAuth is reached through
        // verifyAuth instead.
        mModel.getAuthConfig()
                .compose(RxTransformers.withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(Object baseBean) {
                       handleResponse((BaseResponse) baseBean);
                    }
                    public void handleResponse(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.onAuthSuccess();
                        } else {
                            ArmsUtils.makeText(mApplication, baseResponse.getMsg());
                        }
                        // This check runs after either branch, so for that code the failure toast
                        // is shown first and then UploadCertificateActivity is started; the code
                        // is compared as a string.
                        if (baseResponse.getCode().equals("20705011")) {
                            // 此错误码时跳转到上传认证材料页面
                            Intent intent = new Intent(mApplication, UploadCertificateActivity.class);
                            ArmsUtils.startActivity(intent);
                        }
                    }
                });
    }

    /**
     * 认证验证
     */
    public void verifyAuth(String code) {
        mModel.submitAuth(code)
                .compose(RxTransformers.withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(Object baseBean) {
                        handleResponse((BaseResponse) baseBean);
                    }
                    public void handleResponse(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // On success the only effect is hideLoading; no other view callback is
                            // made for verification.
                            mRootView.hideLoading();
                        } else {
                            ArmsUtils.makeText(mApplication, baseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected fields are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
