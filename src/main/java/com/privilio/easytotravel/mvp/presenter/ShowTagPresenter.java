/*
 * Fetches tags of a given type for an activity and passes them to the ShowTagContract view. The
 * request shows the loading indicator, and transport errors go to the injected RxErrorHandler.
 * onDestroy clears the injected references after the base teardown.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.contract.ShowTagContract;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.ShowTag;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ShowTagPresenter extends BasePresenter<ShowTagContract.Model, ShowTagContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ShowTagPresenter(ShowTagContract.Model model, ShowTagContract.View rootView) {
        super(model, rootView);
    }

    /**
     * type goes to the model unchanged. Only a successful response reaches showTags. A failed one
     * is dropped with no message and no view call, unlike presenters here that pass getMsg to
     * ArmsUtils.makeText.
     */
    public void loadShowTags(int type) {
        mModel.fetchShowTags(type).compose(RxTransformers.withLoading(mRootView))
            .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ShowTag>>>(mErrorHandler) {
                @Override
                public void onNext(BaseResponse<List<ShowTag>> response) {
                    handleResponse(response);
                }

                private void handleResponse(BaseResponse<List<ShowTag>> response) {
                    if (response.isSuccess()) {
                        mRootView.showTags(response.getData());
                    }
                }
            });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The references are cleared after the base teardown, so nothing injected is left
        // reachable from this presenter.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
