/*
 * Loads a three-level car catalogue for an activity. loadBrands fetches the top list, loadSeries
 * fetches the series for a brand id, and loadModels fetches the models for a series id. The view
 * supplies each id, so the calls follow the user's drill-down, though the presenter keeps no state
 * linking them. Every request shows the loading indicator and sends successful data to the
 * matching view method. A failed response sends its server message to ArmsUtils.makeText.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.contract.CarInfoContract;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.CarInfo;
import com.privilio.yza.easytotravel.mvp.model.entity.ModelBean;
import com.privilio.yza.easytotravel.mvp.model.entity.SeriesBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SelectBrandPresenter extends BasePresenter<CarInfoContract.Model, CarInfoContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SelectBrandPresenter(CarInfoContract.Model model, CarInfoContract.View rootView) {
        super(model, rootView);
    }

    /**
     * A successful response sends the list to the view. Otherwise the server message goes to ArmsUtils.makeText
     * with the application. Transport errors never reach handleResponse, because mErrorHandler
     * takes them.
     */
    public void loadBrands() {
        mModel.fetchCarInfo().compose(RxTransformers.withLoading(mRootView))
            .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CarInfo>>>(mErrorHandler) {
                @Override
                public void onNext(BaseResponse<List<CarInfo>> response) {
                    handleResponse(response);
                }

                // isSuccess chooses between data and message, and getData is read only on the
                // success branch.
                private void handleResponse(BaseResponse<List<CarInfo>> response) {
                    if (response.isSuccess()) {
                        mRootView.showCarInfo(response.getData());
                    } else {
                        ArmsUtils.makeText(mApplication, response.getMsg());
                    }
                }
            });
    }

    /**
     * Requests the series under brandId and sends the result to showSeries on success. On a failed
     * response only the server message is shown and no view method is called. Transport errors
     * stop at mErrorHandler.
     */
    public void loadSeries(int brandId) {
        mModel.fetchSeries(brandId).compose(RxTransformers.withLoading(mRootView))
            .subscribe(new ErrorHandleSubscriber<BaseResponse<List<SeriesBean>>>(mErrorHandler) {
                @Override
                public void onNext(BaseResponse<List<SeriesBean>> response) {
                    handleResponse(response);
                }

                private void handleResponse(BaseResponse<List<SeriesBean>> response) {
                    if (response.isSuccess()) {
                        mRootView.showSeries(response.getData());
                    } else {
                        ArmsUtils.makeText(mApplication, response.getMsg());
                    }
                }
            });
    }

    /**
     * Follows the same pattern for models keyed by serialId: success calls showModels, and failure
     * passes getMsg to ArmsUtils.makeText with the application context. Thrown errors never reach
     * handleResponse, and no view method is called for them.
     */
    public void loadModels(int serialId) {
        mModel.fetchModels(serialId).compose(RxTransformers.withLoading(mRootView))
            .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ModelBean>>>(mErrorHandler) {
                @Override
                public void onNext(BaseResponse<List<ModelBean>> response) {
                    handleResponse(response);
                }

                // The success check is needed because the server can answer normally with
                // isSuccess false. In that case the list is not read at all.
                private void handleResponse(BaseResponse<List<ModelBean>> response) {
                    if (response.isSuccess()) {
                        mRootView.showModels(response.getData());
                    } else {
                        ArmsUtils.makeText(mApplication, response.getMsg());
                    }
                }
            });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are cleared only after super.onDestroy has run, so the base teardown still
        // sees them set.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
