/*
 * Holds only injected framework services for its view and performs no requests. The model and view
 * go straight to BasePresenter, and onDestroy drops the injected references after the base
 * teardown.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.mvp.contract.PhotoPreviewContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class PhotoPreviewPresenter extends BasePresenter<PhotoPreviewContract.Model, PhotoPreviewContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public PhotoPreviewPresenter(PhotoPreviewContract.Model model, PhotoPreviewContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * No state of its own is kept, so teardown has nothing else to release.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
