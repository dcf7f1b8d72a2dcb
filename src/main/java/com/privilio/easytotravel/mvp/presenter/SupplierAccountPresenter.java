/*
 * Loads the supplier account for an activity in one request and hands it to the
 * SupplierAccountContract view. The request runs through RxTransformers.withLoading, so the view's
 * loading indicator covers it. An ErrorHandleSubscriber built on the injected RxErrorHandler
 * receives the result. The presenter keeps no state of its own, and the injected references it
 * holds are cleared in onDestroy.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.contract.SupplierAccountContract;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.SupplierAccountBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SupplierAccountPresenter extends BasePresenter<SupplierAccountContract.Model, SupplierAccountContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SupplierAccountPresenter(SupplierAccountContract.Model model, SupplierAccountContract.View rootView) {
        super(model, rootView);
    }

    /**
     * A successful response shows the account, and a failed isSuccess passes the server message to
     * ArmsUtils.makeText. Transport errors go to mErrorHandler and leave the view untouched.
     */
    public void loadSupplierAccount() {
        mModel.fetchSupplierAccount().compose(RxTransformers.withLoading(mRootView))
            .subscribe(new ErrorHandleSubscriber<BaseResponse<SupplierAccountBean>>(mErrorHandler) {
                @Override
                public void onNext(BaseResponse<SupplierAccountBean> response) {
                    handleResponse(response);
                }

                private void handleResponse(BaseResponse<SupplierAccountBean> response) {
                    // getData is read only on this branch, so a failed response never passes its
                    // data to the view.
                    if (response.isSuccess()) {
                        mRootView.showSupplierAccount(response.getData());
                    } else {
                        ArmsUtils.makeText(mApplication, response.getMsg());
                    }
                }
            });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs while the references are still set. Clearing them afterwards
        // means nothing injected stays reachable from a presenter object that outlives its
        // activity.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
