/*
 * Activity-scoped presenter that pages through a supplier car search ten results at a time.
 * loadCars stamps the page number and page size onto the caller's search object and sends it to
 * the model. It then replaces or appends the view's list depending on isRefresh. pageNum is the
 * state shared between calls: a refresh resets it to 1, and only a full page advances it.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.contract.SupplierSearchContract;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.PanguSearchBean;
import com.privilio.yza.easytotravel.mvp.model.entity.SupplierCar;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class CarManagePresenter extends BasePresenter<SupplierSearchContract.SupplierSearchModel,SupplierSearchContract.SupplierSearchView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    /**
     * Next page to request. It is advanced only after a full page of ten arrives.
     */
    private int pageNum;

    @Inject
    public CarManagePresenter(SupplierSearchContract.SupplierSearchModel model,SupplierSearchContract.SupplierSearchView view) {
        super(model,view);
    }


    /**
     * The search object is changed in place, so the caller's instance keeps the current and size
     * values that were sent.
     */
    public void loadCars(boolean isRefresh, PanguSearchBean search) {

        if (isRefresh) pageNum = 1;
        search.setCurrent(pageNum);
        search.setSize(10);
        mModel.searchSuppliers(search)
                .compose(RxTransformers.<BaseResponse<List<SupplierCar>>>withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<SupplierCar>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<SupplierCar>> response) {
                        if (response.isSuccess()) {
                            if (isRefresh) {mRootView.showSuppliers(response.getData());}
                            else {mRootView.appendSuppliers(response.getData());}
                            // A page shorter than ten marks the end. On a refresh, 10 results move
                            // pageNum from 1 to 2 and allow more loading, while 7 results leave it
                            // at 1 and call loadMoreEnd.
                            if (response.getData().size() < 10) {
                                mRootView.loadMoreEnd();
                            } else {
                                ++pageNum;
                                mRootView.loadMoreComplete();
                            }
                        }else {
                            mRootView.showError();
                        }

                    }

                    // super hands the throwable to the RxErrorHandler first. The view then gets
                    // showError whether the call was a refresh or a load-more.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError();
                    }

                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }

}
