/*
 * Drives the photo confirmation screen: it fetches a list of group photos for the view to show and
 * uploads four photo strings, reporting the result back to the view. Both requests go through the
 * model, the shared loading transformer from RxTransformers and an ErrorHandleSubscriber. Thrown
 * errors therefore reach the injected RxErrorHandler, while unsuccessful server responses are
 * handled in each response callback.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.contract.ConfirmPhotoContract;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.GroupPhotoBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * ================================================
 * 用于实现 确认照片界面
 * <p>
 * ================================================
 */
@ActivityScope
public class ConfirmPhotoPresenter extends BasePresenter<ConfirmPhotoContract.Model, ConfirmPhotoContract.View> {
    /**
     * Dagger fills these fields only after the constructor returns, so none may be used inside the
     * constructor; onDestroy later sets them back to null.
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
    public ConfirmPhotoPresenter(ConfirmPhotoContract.Model model, ConfirmPhotoContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Shows the returned list on success. An unsuccessful response only produces a toast with the
     * server message and the view is not told. There is no onError override, so a thrown error is
     * left to errorHandler alone.
     */
    public void loadGroupPhotos() {
        mModel.getGroupPhotos()
                .compose(RxTransformers.withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // The subscriber is raw, so each item arrives as Object and is cast; an
                        // item that is not a BaseResponse throws ClassCastException here.
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse<List<GroupPhotoBean>> response) {
                        if (response.isSuccess()) {
                            mRootView.showGroupPhotos(response.getData());
                        } else {
                            ArmsUtils.makeText(application, response.getMsg());
                        }
                    }
                });
    }

    public void submitPhotos(String certificatePhoto, String interiorPhoto, String vehiclePhoto, String scrollPhoto) {
        // The four strings are forwarded to the model in the order received, so callers must keep
        // the certificate, interior, vehicle, scroll order.
        mModel.uploadGroupPhoto(certificatePhoto, interiorPhoto, vehiclePhoto, scrollPhoto)
                .compose(RxTransformers.withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    // onStockOutFailed fires only for a response flagged unsuccessful; a thrown
                    // error goes to errorHandler alone and the view gets no callback.
                    public void handleResponse(BaseResponse o) {
                        if (o.isSuccess()) {
                            mRootView.onStockOutSuccess();
                        } else {
                            mRootView.onStockOutFailed();
                            ArmsUtils.makeText(application, o.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the injected references are dropped so the presenter no
        // longer holds them after the screen ends.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
