/*
 * Handles the identity-card screen's three server calls: loading existing identity data,
 * submitting an Identify object, and verifying with an auth token and mode. Each goes through the
 * model, the loading transformer and an ErrorHandleSubscriber. A successful response goes to a
 * dedicated view callback, while an unsuccessful one only produces a toast with the server
 * message. None of the calls override onError, so thrown errors are handled by errorHandler alone
 * and the view gets no callback.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.contract.IDCardContract;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.Identify;
import com.privilio.yza.easytotravel.mvp.model.entity.IdentifyBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * ================================================
 * 用于实现 IDCard 界面
 * <p>
 * ================================================
 */
@FragmentScope
public class IDCardPresenter extends BasePresenter<IDCardContract.Model, IDCardContract.View> {
    /**
     * Dagger fills these after construction and onDestroy clears them, so they are usable only
     * between those two points.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;


    @Inject
    public IDCardPresenter(IDCardContract.Model model, IDCardContract.View rootView) {
        super(model, rootView);
    }

    public void requestIdCardInfo() {
        mModel.getIdentify()
                .compose(RxTransformers.withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse<Identify> response) {
                        if (response.isSuccess()) {
                            // The data is handed over without a null check, so the view must cope
                            // with a successful response that carries no data.
                            mRootView.showIdentify(response.getData());
                        } else {
                            ArmsUtils.makeText(application, response.getMsg());
                        }
                    }
                });
    }

    /**
     * The Identify object is passed to the model as given; nothing is validated here.
     */
    public void submitIdentify( Identify identify) {
        mModel.submitIdentify(identify)
                .compose(RxTransformers.withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                            @Override
                            public void onNext(Object o) {
                                handleResponse((BaseResponse) o);
                            }

                            // The response body is not read; on success only the flag decides
                            // whether onSubmitSuccess is called.
                            public void handleResponse(BaseResponse o) {
                                if (o.isSuccess()) {
                                    mRootView.onSubmitSuccess();
                                } else {
                                    ArmsUtils.makeText(application, o.getMsg());
                                }
                            }
                        }
                );
    }

    public void requestIdentifyBean(String authToken, int mode) {
        // authToken and mode go to the model unchanged, and on success the parsed IdentifyBean is
        // passed to the view.
        mModel.verifyIdentify(authToken, mode)
                .compose(RxTransformers.withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse<IdentifyBean> response) {
                        if (response.isSuccess()) {
                            mRootView.showIdentifyBean(response.getData());
                        } else {
                            ArmsUtils.makeText(application, response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the injected references are released.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
