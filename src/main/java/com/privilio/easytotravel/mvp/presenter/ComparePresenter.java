/*
 * Activity-scoped presenter that requests a comparison result for a types string and hands it to
 * the view. loadCompare passes the string unchanged to the model, runs the stream through the
 * view-bound loading transformer and lets the injected RxErrorHandler take stream errors. Only a
 * successful response reaches showCompare; a failed one is dropped without any message.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.contract.CompareContract;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.CompareBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ComparePresenter extends BasePresenter<CompareContract.CompareModel2,CompareContract.CompareView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public ComparePresenter(CompareContract.CompareModel2 model,CompareContract.CompareView view) {
        super(model,view);
    }


    /**
     * No parsing or validation of types happens here; the model receives it exactly as given.
     */
    public void loadCompare(String types) {
        mModel.getCompareResult(types)
                .compose(RxTransformers.<BaseResponse<CompareBean>>withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CompareBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<CompareBean> response) {
                        if (response.isSuccess()) {
                            mRootView.showCompare(response.getData());
                        }

                    }
                });

    }

    /**
     * Clears the injected fields once the base teardown has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }

}
