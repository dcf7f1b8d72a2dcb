/*
 * Fetches the monthly payment list on each call and hands it to the view. A successful response is
 * shown and any other response clears the view's data. A request error goes to the RxErrorHandler,
 * after which the view's refresh is finished.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.contract.MonthlyPayContract;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.MonthlyPayBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MonthPayPresenter extends BasePresenter<MonthlyPayContract.Model, MonthlyPayContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public MonthPayPresenter(MonthlyPayContract.Model model, MonthlyPayContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * 月供信息
     */
    public void loadMonthlyPay() {
        // No page or cache state is kept, so each call reloads the whole list.
        mModel.fetchMonthlyPay()
                .compose(RxTransformers.withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<MonthlyPayBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<MonthlyPayBean>> response) {
                        if (response.isSuccess()){
                            mRootView.showMonthlyPay(response.getData());
                        }else{
                            mRootView.clearMonthlyPay();
                        }
                    }

                    // super.onError runs first so the error handler sees the failure.
                    // finishRefresh is called afterwards, and in this class it is called only on
                    // this error path.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.finishRefresh();
                    }
                });
    }

    /**
     * The injected references are set to null after the base teardown.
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
