/*
 * Drives the supplier car form: addCar and editCar send an AddSupplierCarBean to the model, and
 * loadCarDetail fetches one car by id to fill the form. Each call uses the same pipeline. The
 * model's observable passes through RxTransformers.withLoading with the view, then into an
 * ErrorHandleSubscriber that sends stream errors to mErrorHandler. A response whose isSuccess is
 * false shows its message as a toast on the application context, and a successful one calls back
 * one view method per action.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.contract.SupplierCarEditContract;
import com.privilio.yza.easytotravel.mvp.model.entity.AddSupplierCarBean;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.EditSupplierCarBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 供应商中心车辆管理的发布/编辑车辆presenter
 *
 */
@ActivityScope
public class AddCarPresenter extends BasePresenter<SupplierCarEditContract.Model, SupplierCarEditContract.View> {
    /**
     * Receives stream errors from every ErrorHandleSubscriber built in this class; set by Dagger
     * after construction and cleared in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Context used for every failure toast shown here.
     */
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Dagger supplies the model and view, and the base constructor keeps them as mModel and
     * mRootView for the request methods below.
     */
    @Inject
    public AddCarPresenter(SupplierCarEditContract.Model model, SupplierCarEditContract.View rootView) {
        super(model, rootView);
    }


    /**
     * 添加新车
     */
    public void addCar(AddSupplierCarBean addSupplierCarBean) {
        // The subscriber is raw, so each item arrives as Object and onNext casts it to
        // BaseResponse before branching.
        mModel
                .addSupplierCar(addSupplierCarBean)
                .compose(RxTransformers.withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(Object baseBean) {
                      handleResponse((BaseResponse) baseBean);
                    }
                    public void handleResponse(BaseResponse baseResponse) {
                        // Only isSuccess decides the branch; on failure the view gets no callback,
                        // so the form stays as it was and only the server message is shown.
                        if (baseResponse.isSuccess()) {
                            // 添加成功
                          mRootView.onAddSuccess();
                        } else {
                            ArmsUtils.makeText(mApplication, baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取可编辑的车的信息
     * @param carId 车辆id
     */
    public void loadCarDetail(int carId) {
        mModel.fetchEditSupplierCar(carId)
                .compose(RxTransformers.withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(Object baseBean) {
                        handleResponse((BaseResponse) baseBean);
                    }

                    // The generic type only labels the payload; the cast in onNext is unchecked,
                    // so getData is read as an EditSupplierCarBean and handed to the view as it
                    // came.
                    public void handleResponse(BaseResponse<EditSupplierCarBean> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // 数据结果
                            mRootView.showEditSupplierCar(baseResponse.getData());
                        } else {
                            ArmsUtils.makeText(mApplication, baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 编辑车的信息
     */
    public void editCar(AddSupplierCarBean addSupplierCarBean) {
        // Same flow as addCar but through updateSupplierCar, ending in onUpdateSuccess instead of
        // onAddSuccess.
        mModel
                .updateSupplierCar(addSupplierCarBean)
                .compose(RxTransformers.withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(Object baseBean) {
                       handleResponse( (BaseResponse) baseBean);
                    }
                    public void handleResponse(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // 修改成功
                           mRootView.onUpdateSuccess();
                        } else {
                            ArmsUtils.makeText(mApplication, baseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected references are dropped, so the request
        // methods above should not be called after this.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
