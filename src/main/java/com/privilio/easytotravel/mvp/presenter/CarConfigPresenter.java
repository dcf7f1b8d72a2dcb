/*
 * Activity-scoped presenter that loads the configuration groups of one vehicle and passes them to
 * the view. loadConfigGroups forwards the vehicle id to the model and wraps the stream with the
 * view-bound loading transformer. Stream errors go to the injected RxErrorHandler. A response that
 * reports failure produces no toast and no view call.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.contract.ConfigGroupContract;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.ConfigGroupBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class CarConfigPresenter extends BasePresenter<ConfigGroupContract.ConfigGroupModel,ConfigGroupContract.ConfigGroupView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public CarConfigPresenter(ConfigGroupContract.ConfigGroupModel model,ConfigGroupContract.ConfigGroupView view) {
        super(model,view);
    }

    /**
     * vehicleId is passed to the model unchanged; no blank or format check happens here.
     */
    public void loadConfigGroups(String vehicleId) {
        mModel.getConfigGroups(vehicleId)
                .compose(RxTransformers.<BaseResponse<List<ConfigGroupBean>>>withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ConfigGroupBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ConfigGroupBean>> response) {
                        if (response.isSuccess()) {
                            // An empty list leaves the view untouched. For example, a success with
                            // zero groups shows nothing new, and the view keeps what it displayed
                            // before.
                            if (!response.getData().isEmpty()){
                                mRootView.showConfigGroups(response.getData());
                            }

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
