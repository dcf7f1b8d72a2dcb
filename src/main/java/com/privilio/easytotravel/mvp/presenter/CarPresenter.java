/*
 * Fragment-scoped presenter that pairs the service contract's model and view. It sends no requests
 * of its own. Beyond construction by the injector, its only behavior is releasing the injected
 * fields when destroyed.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.mvp.contract.ServiceContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class CarPresenter extends BasePresenter<ServiceContract.ServiceModel,ServiceContract.ServiceView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public CarPresenter(ServiceContract.ServiceModel model,ServiceContract.ServiceView view) {
        super(model,view);

    }

    /**
     * Runs the base presenter's teardown first, then clears the four injected fields, so no code
     * may use them after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }

}
