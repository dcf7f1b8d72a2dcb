/*
 * Holds the injected error handler, application, image loader and app manager for its view and
 * releases them on destroy; it adds no behavior beyond BasePresenter.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.mvp.contract.QualitySucContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Depends on the injection of the Model and the View to implement the function of the View
 */
@FragmentScope
public class QualitySucPresenter extends BasePresenter<QualitySucContract.Model, QualitySucContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public QualitySucPresenter(QualitySucContract.Model model, QualitySucContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Calls the base teardown first, then nulls the four injected fields so that the presenter
        // no longer references them.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
