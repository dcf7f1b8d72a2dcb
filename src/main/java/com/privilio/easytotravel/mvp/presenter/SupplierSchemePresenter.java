package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.contract.SupplierCarPlanContract;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.SupplierCarPlanDetail;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Loads the supplier's plan for one car model and hands it to SupplierSchemeActivity.
 */
@ActivityScope
public class SupplierSchemePresenter extends BasePresenter<SupplierCarPlanContract.Model, SupplierCarPlanContract.View2> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SupplierSchemePresenter(SupplierCarPlanContract.Model model, SupplierCarPlanContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Fetches the plan detail of the car model with the given id. A successful response goes to
     * showCarPlanDetail (which deals with empty data itself); an unsuccessful one only toasts the
     * server message, and a thrown error goes to mErrorHandler.
     */
    public void loadData(int modelId) {
        mModel.fetchCarPlanDetail(modelId)
                .compose(RxTransformers.withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SupplierCarPlanDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SupplierCarPlanDetail> response) {
                        if (response.isSuccess()) {
                            mRootView.showCarPlanDetail(response.getData());
                        } else {
                            ArmsUtils.makeText(mApplication, response.getMsg());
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
