/*
 * Shows paid records for one order. initAdapter builds a PaidRecordAdapter over paidList and gives
 * it to the view. loadPaidList then fetches the records for an appOrder and, on success, replaces
 * the adapter's data. initAdapter must run first, because the response handler writes into
 * paidAdapter directly. A failed response leaves the list untouched and passes the server message
 * to the view.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.contract.PaidListContract;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.PaidBean;
import com.privilio.yza.easytotravel.mvp.ui.adapter.PaidRecordAdapter;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class PaidPresenter extends BasePresenter<PaidListContract.Model, PaidListContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    private PaidRecordAdapter paidAdapter;
    private List<PaidBean> paidList = new ArrayList<>();

    @Inject
    public PaidPresenter(PaidListContract.Model model, PaidListContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * 还款记录
     */
    public void initAdapter(){
        // Each call builds a new adapter over the same paidList and hands it to the view again.
        paidAdapter = new PaidRecordAdapter(paidList);
        mRootView.setAdapter(paidAdapter);
    }

    /**
     * 还款列表
     */
    public void loadPaidList(String appOrder) {
        mModel.fetchPaidList(appOrder)
                .compose(RxTransformers.withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<PaidBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<PaidBean>> response) {
                        if (response.isSuccess()){
                            // setNewData replaces the shown data with the whole response. There is
                            // no paging, so one call loads the full list.
                            paidAdapter.setNewData(response.getData());
                        }else{
                            mRootView.showPaidMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
