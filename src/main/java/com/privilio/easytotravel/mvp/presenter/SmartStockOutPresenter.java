/*
 * Connects SmartStockOutContract's model and view through BasePresenter for an activity and
 * defines no requests. Its only behaviour is the onDestroy teardown, which runs the base cleanup
 * and then clears the injected error handler, app manager, image loader and application.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.mvp.contract.SmartStockOutContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SmartStockOutPresenter extends BasePresenter<SmartStockOutContract.Model, SmartStockOutContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Dagger supplies the model and view, which BasePresenter exposes as mModel and mRootView.
     */
    @Inject
    public SmartStockOutPresenter(SmartStockOutContract.Model model, SmartStockOutContract.View rootView) {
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
