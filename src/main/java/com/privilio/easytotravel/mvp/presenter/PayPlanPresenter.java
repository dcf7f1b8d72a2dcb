/*
 * Requests a plan comparison for one id and passes a successful result to the view's
 * showPayPlanCompare. A failed response is dropped silently, and request errors go to the injected
 * RxErrorHandler. The presenter keeps no state between calls.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.contract.PayPlanCompareContract;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.PayPlanCompareBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class PayPlanPresenter extends BasePresenter<PayPlanCompareContract.Model, PayPlanCompareContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    public PayPlanPresenter(PayPlanCompareContract.Model model, PayPlanCompareContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * The injected references are cleared only after super.onDestroy has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 还款对比
     */
    public void comparePayPlan(String id) {
        // The id is forwarded unchanged. Each call starts its own request, and each successful
        // result is passed to the view.
        mModel.fetchPayPlanCompare(id)
                .compose(RxTransformers.withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PayPlanCompareBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<PayPlanCompareBean> response) {
                        if (response.isSuccess()){
                            mRootView.showPayPlanCompare(response.getData());
                        }
                    }
                });
    }
}
