/*
 * Joins a RouteContract model and view to BasePresenter by constructor injection, and clears its
 * four injected fields in onDestroy after the base teardown.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.mvp.contract.RouteContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Carries no scope annotation, so Dagger builds a fresh instance for each injection request.
 */
public class BankCardPresenter extends BasePresenter<RouteContract.RouteModel, RouteContract.RouteView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public BankCardPresenter(RouteContract.RouteModel model, RouteContract.RouteView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
