/*
 * Loads a paged, filtered vehicle list for a fragment. loadCars fills the caller's ChooseBean with
 * the city name, the province field, the page number and a page size of 10. It then fetches
 * vehicles and either replaces or appends the shown list. mPage is the only state kept between
 * calls, and it advances only after a full page arrives.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.app.EcarApplication;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.contract.VehicleContract;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.ChooseBean;
import com.privilio.yza.easytotravel.mvp.model.entity.VehicleBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class SelectCarPresenter extends BasePresenter<VehicleContract.Model, VehicleContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Next page to request. It is 0 until the first refresh sets it to 1, and it stays put after a
     * short page, so a later non-refresh call asks for the same page again.
     */
    private int mPage;

    @Inject
    public SelectCarPresenter(VehicleContract.Model model, VehicleContract.View rootView) {
        super(model, rootView);
    }

    /**
     * chooseBean is changed in place and must not be null. Example: a refresh that returns 10
     * items shows them and sets mPage to 2. The next call with isRefresh false asks for page 2; if
     * 4 items come back they are appended, onLoadStart is called and mPage stays 2.
     */
    public void loadCars(final boolean isRefresh, ChooseBean chooseBean) {
        if (isRefresh) {
            mPage = 1;
            mRootView.e_();
        }
        String city = EcarApplication.getChannel();
        // When cityId is 0, the city name comes from EcarApplication.getChannel. Any other id
        // leaves the name as the caller set it.
        if (chooseBean.getCityId() == 0) {
            chooseBean.setCityName(city);
        }
        chooseBean.setProvinceName(EcarApplication.getDeviceToken());
        chooseBean.setCurrent(mPage);
        chooseBean.setSize(10);
        // Snapshot of the page actually sent. The callback advances from this value even if a
        // refresh resets mPage before the response arrives.
        final int page = mPage;
        mModel.fetchVehicles(chooseBean).compose(RxTransformers.withLoading(mRootView))
            .subscribe(new ErrorHandleSubscriber<BaseResponse<List<VehicleBean>>>(mErrorHandler) {

                @Override
                public void onNext(BaseResponse<List<VehicleBean>> response) {
                    handleResponse(response);
                }

                public void handleResponse(BaseResponse<List<VehicleBean>> response) {
                    if (!response.isSuccess()) {
                        mRootView.showVehicleError();
                        return;
                    }

                    if (isRefresh) {
                        mRootView.showVehicles(response.getData());
                    } else {
                        mRootView.appendVehicles(response.getData());
                    }
                    // a page shorter than the requested size is the last one
                    if (response.getData().size() < 10) {
                        mRootView.onLoadStart();
                    } else {
                        mPage = page + 1;
                        mRootView.onLoadEnd();
                    }
                }

                @Override
                public void onError(Throwable t) {
                    // Lets mErrorHandler process the failure first, then calls showVehicleError,
                    // the same view call used when isSuccess is false.
                    super.onError(t);
                    mRootView.showVehicleError();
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
