/*
 * Binds an ApplyAppContract model and view to BasePresenter through Dagger constructor injection
 * in fragment scope, and releases its four injected collaborators in onDestroy. It adds no request
 * methods of its own.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.mvp.contract.ApplyAppContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class ApplyAppPresenter extends BasePresenter<ApplyAppContract.Model, ApplyAppContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ApplyAppPresenter(ApplyAppContract.Model model, ApplyAppContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown before nulling the injected fields.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
