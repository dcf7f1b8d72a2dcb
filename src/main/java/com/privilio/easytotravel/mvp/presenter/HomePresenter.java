/*
 * Backs the home fragment. It wires a RecyclerView to a vlayout VirtualLayoutManager and
 * DelegateAdapter, returns that adapter to the caller, and requests the home data for the view.
 * Home data is shown only when the response is successful and carries data. Every other outcome,
 * including thrown errors, puts the view in its error state.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.contract.HomeContract;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.HomeBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * ================================================
 * 首页
 * <p>
 * ================================================
 */
@FragmentScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View view) {
        super(model, view);
    }

    public DelegateAdapter setupLayoutManager(RecyclerView rv) {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mRootView.getActivity2());
        rv.setLayoutManager(layoutManager);
        // A dedicated recycled-view pool is installed. Only view type 0 is raised to 20 cached
        // views; other types keep the pool's default limit.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rv.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 20);
        // The DelegateAdapter is bound to the same layout manager installed above and then set as
        // the list's adapter.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        rv.setAdapter(delegateAdapter);
        return delegateAdapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void requestHome() {
        mModel.getHome(1)
                .compose(RxTransformers.withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse<HomeBean> response) {
                        // Null data on a successful response counts as a failure and also shows
                        // the error state.
                        if (response.isSuccess() && response.getData() != null) {
                            mRootView.showHome(response.getData());
                        } else {
                            mRootView.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super hands the throwable to errorHandler, and then the view shows the
                        // same error state used for a bad response.
                        super.onError(t);
                        mRootView.showError();
                    }
                });
    }
}
