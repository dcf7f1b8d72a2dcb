package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.contract.WaitPaidContract;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.WaitPaidBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Loads the payments still due on one order for WaitPaidFragment.
 */
@FragmentScope
public class WaitPaidPresenter extends BasePresenter<WaitPaidContract.Model, WaitPaidContract.View2> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public WaitPaidPresenter(WaitPaidContract.Model model, WaitPaidContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Asks for the unpaid items of the order bizId. The list of a successful response goes to
     * showWaitPaid, the server message of an unsuccessful one to showWaitPaidMessage; a thrown
     * error goes to mErrorHandler. The fragment calls it again after a payment, and showWaitPaid
     * appends, so the fragment clears its list first.
     */
    public void requestWaitPaid(String bizId) {
        mModel.fetchWaitPaid(bizId)
                .compose(RxTransformers.withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<WaitPaidBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<WaitPaidBean>> response) {
                        if (response.isSuccess()) {
                            // The fragment walks the list, so a success without data shows none.
                            List<WaitPaidBean> beans = response.getData();
                            mRootView.showWaitPaid(beans != null ? beans : new ArrayList<WaitPaidBean>());
                        } else {
                            mRootView.showWaitPaidMessage(response.getMsg());
                        }
                    }
                });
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
