/*
 * Presenter for a screen backed by the profile contract; apart from construction, its only
 * behaviour is releasing its injected references in onDestroy. It carries no scope annotation, so
 * Dagger builds a new instance for each injection rather than sharing one per component.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.mvp.contract.ProfileContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * 车主主界面
 * <p>
 * ================================================
 */
public class DriverPresenter extends BasePresenter<ProfileContract.ProfileModel, ProfileContract.ProfileView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public DriverPresenter(ProfileContract.ProfileModel model, ProfileContract.ProfileView rootView) {
        super(model, rootView);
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
