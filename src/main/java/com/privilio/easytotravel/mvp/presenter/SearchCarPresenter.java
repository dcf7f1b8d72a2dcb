/*
 * Drives a car search screen. searchCars sends a keyword to the model, loadHotKeywords fetches
 * brand names, and loadLocalData reads cars stored through CarDao. Both remote calls go through
 * RxTransformers, one with a loading indicator and one without, and report to the CarListContract
 * view. Transport errors go to the injected RxErrorHandler instead of onNext.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.contract.CarListContract;
import com.privilio.yza.easytotravel.mvp.model.db.dao.CarDao;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.CarBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SearchCarPresenter extends BasePresenter<CarListContract.Model, CarListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SearchCarPresenter(CarListContract.Model model, CarListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Shows the loading indicator while the request runs, then hands getData straight to
     * showCarList without checking isSuccess, so a failed response still reaches the view with
     * whatever data it carries.
     */
    public void searchCars(String keyword) {
        mModel.fetchCarList(keyword).compose(RxTransformers.withLoading(mRootView))
            .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CarBean>>>(mErrorHandler) {
                @Override
                public void onNext(BaseResponse<List<CarBean>> response) {
                    handleResponse(response);
                }

                private void handleResponse(BaseResponse<List<CarBean>> response) {
                    mRootView.showCarList(response.getData());
                }
            });
    }

    /**
     * Uses withoutLoading, so no indicator appears, and passes the brand names to showCarBrands
     * unchecked, as searchCars does.
     */
    public void loadHotKeywords() {
        mModel.fetchCarBrands().compose(RxTransformers.withoutLoading(mRootView))
            .subscribe(new ErrorHandleSubscriber<BaseResponse<List<String>>>(mErrorHandler) {
                @Override
                public void onNext(BaseResponse<List<String>> response) {
                    handleResponse(response);
                }

                private void handleResponse(BaseResponse<List<String>> response) {
                    mRootView.showCarBrands(response.getData());
                }
            });
    }

    /**
     * Runs CarDao.queryAll on the calling thread, with no Rx chain or error handler, and passes
     * the result straight to showFilteredCars.
     */
    public void loadLocalData() {
        mRootView.showFilteredCars(CarDao.queryAll());
    }

    @Override
    public void onDestroy() {
        // The base teardown runs while the injected references are still set, and only then are
        // they cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
