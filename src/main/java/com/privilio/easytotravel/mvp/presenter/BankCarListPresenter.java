/*
 * Attaches a GuideContract model and view to BasePresenter in activity scope through Dagger
 * constructor injection. Apart from the four injected fields, which onDestroy clears after the
 * base teardown, it defines no behaviour.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.mvp.contract.GuideContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BankCarListPresenter extends BasePresenter<GuideContract.GuideModel, GuideContract.GuideView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Dagger passes both contract parts straight to the base constructor.
     */
    @Inject
    public BankCarListPresenter(GuideContract.GuideModel model, GuideContract.GuideView rootView) {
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
