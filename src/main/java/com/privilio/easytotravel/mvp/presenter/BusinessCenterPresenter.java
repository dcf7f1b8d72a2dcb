/*
 * Fragment-scoped presenter that fetches the supplier account from the model and hands it to the
 * view. loadSupplierAccount subscribes to the model's observable through
 * RxTransformers.withLoading bound to the view and an ErrorHandleSubscriber. Stream errors
 * therefore go to the injected RxErrorHandler. A response that arrives but reports failure is
 * shown as a toast of its message instead. onDestroy clears the injected references after the base
 * teardown.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.contract.SupplierAccountContract2;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.SupplierAccountBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class BusinessCenterPresenter extends BasePresenter<SupplierAccountContract2.SupplierAccountModel2,SupplierAccountContract2.SupplierAccountView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public BusinessCenterPresenter(SupplierAccountContract2.SupplierAccountModel2 model,SupplierAccountContract2.SupplierAccountView view) {
        super(model,view);
    }


    /**
     * Only a successful response reaches the view, and its data is passed on as is, with no null
     * or empty check here.
     */
    public void loadSupplierAccount() {
        mModel.getSupplierAccount()
                .compose(RxTransformers.<BaseResponse<SupplierAccountBean>>withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SupplierAccountBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<SupplierAccountBean> response) {
                        if (response.isSuccess()) {
                            mRootView.showSupplierAccount(response.getData());
                        } else {
                            // The toast uses the application context, so it needs no reference to
                            // the view's activity.
                            ArmsUtils.makeText(application,response.getMsg());
                        }
                    }
                });

    }

    /**
     * Clears the injected fields once the base teardown has run.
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
