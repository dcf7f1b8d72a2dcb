/*
 * Activity-scoped presenter that pairs the wallet contract's model and view. It sends no requests
 * of its own. Beyond construction by the injector, its only behavior is releasing the injected
 * fields when destroyed.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.mvp.contract.WalletContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BindBankCardPresenter extends BasePresenter<WalletContract.WalletModel,WalletContract.WalletView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public BindBankCardPresenter(WalletContract.WalletModel model,WalletContract.WalletView view) {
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
