/*
 * Handles a contract step for a fragment in two requests. signContract fetches contracts for a
 * channel, a reservation date and a number of days. confirmContract submits a reservation id with
 * a channel id. Both show the loading indicator, send failed server messages to ArmsUtils.makeText
 * and leave transport errors to the injected RxErrorHandler. The presenter holds no state, so
 * confirmContract works only from ids the view passes in.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.contract.ContractListContract;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.ContractBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class SignContractPresenter extends BasePresenter<ContractListContract.Model, ContractListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SignContractPresenter(ContractListContract.Model model, ContractListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Only reads: the three strings go to the model's fetchContracts unchanged, and successful
     * data is handed to showContracts.
     */
    public void signContract(String channelId, String reserveDate, String days) {
        mModel.fetchContracts(channelId, reserveDate, days).compose(RxTransformers.withLoading(mRootView))
            .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ContractBean>>>(mErrorHandler) {
                @Override
                public void onNext(BaseResponse<List<ContractBean>> response) {
                    handleResponse(response);
                }

                private void handleResponse(BaseResponse<List<ContractBean>> response) {
                    if (response.isSuccess()) {
                        mRootView.showContracts(response.getData());
                    } else {
                        // A failure message from the server goes to ArmsUtils.makeText with the application
                        // context.
                        ArmsUtils.makeText(mApplication, response.getMsg());
                    }
                }
            });
    }

    /**
     * Calls the model's signContract, whose untyped BaseResponse has only isSuccess and getMsg
     * read. Success calls onContractSigned with no data.
     */
    public void confirmContract(String reserveId, String channelId) {
        mModel.signContract(reserveId, channelId).compose(RxTransformers.withLoading(mRootView))
            .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                @Override
                public void onNext(BaseResponse response) {
                    handleResponse(response);
                }

                private void handleResponse(BaseResponse response) {
                    if (response.isSuccess()) {
                        mRootView.onContractSigned();
                    } else {
                        ArmsUtils.makeText(mApplication, response.getMsg());
                    }
                }
            });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so the base teardown still runs with every reference in
        // place.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
