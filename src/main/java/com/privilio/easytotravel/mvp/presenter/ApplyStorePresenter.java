/*
 * Loads the stores near a given longitude and latitude and shows them in a NearbyStoreAdapter that
 * the presenter creates once and hands to the view. initAdapter must run before loadNearbyStores,
 * since the response handler writes into storeAdapter. A successful non-empty list replaces the
 * adapter's data. An empty or null list, or a failed response, calls addStoreAdapter with the
 * adapter as it stands, and a failure also toasts the server message. Stream errors go to
 * mErrorHandler and then show a fixed network-failure toast.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.contract.NearbyStoreContract;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.NearbyStoreBean;
import com.privilio.yza.easytotravel.mvp.ui.adapter.NearbyStoreAdapter;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class ApplyStorePresenter extends BasePresenter<NearbyStoreContract.NearbyStoreModel, NearbyStoreContract.NearbyStoreView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Created lazily in initAdapter and reused across loads, so earlier results remain until a
     * non-empty list replaces them.
     */
    private NearbyStoreAdapter storeAdapter; //门店适配器

    @Inject
    public ApplyStorePresenter(NearbyStoreContract.NearbyStoreModel model, NearbyStoreContract.NearbyStoreView rootView) {
        super(model, rootView);
    }

    /**
     * 初始化
     */
    public void initAdapter() {
        // This guard keeps repeated calls from building a second adapter or setting one on the
        // view again.
        if (storeAdapter == null) {
            // Starts with no data; items only arrive later through setNewData.
            storeAdapter = new NearbyStoreAdapter(null);
            mRootView.setStoreAdapter(storeAdapter);
        }
    }

    /**
     * 查询附近门店
     */
    public void loadNearbyStores(String longitude, String latitude) {
        mModel.getNearbyStores(longitude, latitude)
                .compose(RxTransformers.withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(Object baseBean) {
                        handleResponse((BaseResponse) baseBean);
                    }

                    public void handleResponse(BaseResponse<List<NearbyStoreBean>> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // 显示门店列表
                            if (baseResponse.getData() == null || baseResponse.getData().size() == 0) {
                                mRootView.addStoreAdapter(storeAdapter);
                            } else {
                                storeAdapter.setNewData(baseResponse.getData());
                            }
                        } else {
                            // 显示空列表
                            mRootView.addStoreAdapter(storeAdapter);
                            mRootView.showToast(baseResponse.getMsg());

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the error to mErrorHandler first; the fixed toast
                        // then follows on every error, whatever its cause.
                        super.onError(t);
                        mRootView.showToast("网络请求失败");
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
