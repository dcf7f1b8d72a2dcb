/*
 * Runs the network side of a face-check flow: it fetches a token string for the view, uploads an
 * auth token with challenge JSON, and submits a FaceCheckBean. All three go through the model, the
 * loading transformer and an ErrorHandleSubscriber, so thrown errors reach only errorHandler. Both
 * submissions report success through the same onFaceCheckSuccess callback but differ on failure:
 * submitDetectData toasts the server message, while submitFaceCheck passes it to the view through
 * showFaceResult.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.contract.FaceCheckContract;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.FaceCheckBean;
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
 * 活体检测
 * <p>
 * ================================================
 */
@FragmentScope
public class LiveDetectPresenter extends BasePresenter<FaceCheckContract.Model, FaceCheckContract.View> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;


    @Inject
    public LiveDetectPresenter(FaceCheckContract.Model model, FaceCheckContract.View rootView) {
        super(model, rootView);
    }

    /**
     * On success the token string goes straight to showFaceToken, null included; otherwise only a
     * toast appears.
     */
    public void requestLiveDetect() {
        mModel.fetchFaceCheckToken()
                .compose(RxTransformers.withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            mRootView.showFaceToken(response.getData());
                        } else {
                            ArmsUtils.makeText(application, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Both strings go to submitFaceImage unchanged, and the success flag alone triggers
     * onFaceCheckSuccess.
     */
    public void submitDetectData(String authToken, String challengeJsonData) {
        mModel.submitFaceImage(authToken, challengeJsonData)
                .compose(RxTransformers.withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse o) {
                        if (o.isSuccess()) {
                            mRootView.onFaceCheckSuccess();
                        } else {
                            ArmsUtils.makeText(application, o.getMsg());
                        }
                    }
                });
    }

    /**
     * Inside the subscriber, the parameter o is shadowed by the emitted item and by
     * handleResponse's own o, so only the model call uses the bean.
     */
    public void submitFaceCheck(FaceCheckBean o) {
        mModel.submitFaceCheck(o)
                .compose(RxTransformers.withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse o) {
                        if (o.isSuccess()) {
                            mRootView.onFaceCheckSuccess();
                        } else {
                            // Here the failure message goes to the view instead of a toast, so the
                            // view decides how to present it.
                            mRootView.showFaceResult(o.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs before the injected fields are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
