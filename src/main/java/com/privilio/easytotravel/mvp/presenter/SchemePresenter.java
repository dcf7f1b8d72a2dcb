/*
 * Connects SchemeContract's model and view through BasePresenter for a fragment-scoped screen and
 * defines no requests of its own. Dagger injects the error handler, application, image loader and
 * app manager. onDestroy clears those references after the base teardown.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.mvp.contract.SchemeContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class SchemePresenter extends BasePresenter<SchemeContract.Model, SchemeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Dagger calls this with the scoped model and view, which BasePresenter then exposes as mModel
     * and mRootView.
     */
    @Inject
    public SchemePresenter(SchemeContract.Model model, SchemeContract.View rootView) {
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
