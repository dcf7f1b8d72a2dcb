/*
 * Reads and submits the stock-out state of a reservation for an activity. loadStockOutState
 * fetches the state for a token, and submitStockOut sends remarks, the reservation password and a
 * reserve id. The two calls share no state. Both show the loading indicator and send thrown errors
 * to the injected RxErrorHandler.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.contract.OutStateContract;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.OutStateBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class StockOutPresenter extends BasePresenter<OutStateContract.Model, OutStateContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StockOutPresenter(OutStateContract.Model model, OutStateContract.View rootView) {
        super(model, rootView);
    }

    /**
     * A successful response goes to showOutState. A failed one is acted on only when its code
     * matches one specific value; any other failure code is dropped with no message and no view
     * call.
     */
    public void loadStockOutState(String token) {
        mModel.fetchOutState(token).compose(RxTransformers.withLoading(mRootView))
            .subscribe(new ErrorHandleSubscriber<BaseResponse<OutStateBean>>(mErrorHandler) {
                @Override
                public void onNext(BaseResponse<OutStateBean> response) {
                    handleResponse(response);
                }

                private void handleResponse(BaseResponse<OutStateBean> response) {
                    if (response.isSuccess()) {
                        mRootView.showOutState(response.getData());
                    } else if (response.getCode().equals("201010003")) {
                        ArmsUtils.makeText(mApplication, response.getMsg());
                        mRootView.onSessionExpired();
                    }
                }
            });
    }

    /**
     * Submits remarks, the reservation password and the reserve id. On success the server message
     * goes to showOutStateError; on failure it goes to ArmsUtils.makeText.
     */
    public void submitStockOut(String remarks, String reservePwd, String reserveId) {
        mModel.submitOutState(remarks, reservePwd, reserveId).compose(RxTransformers.withLoading(mRootView))
            .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                @Override
                public void onNext(BaseResponse response) {
                    handleResponse(response);
                }

                // The view receives the server message, not any data, so showOutStateError gets
                // getMsg on this branch as well.
                private void handleResponse(BaseResponse response) {
                    if (response.isSuccess()) {
                        mRootView.showOutStateError(response.getMsg());
                    } else {
                        ArmsUtils.makeText(mApplication, response.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first, while the references are still set, and they are cleared
        // afterwards.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
