/*
 * Searches supplier vehicles by sending a PanguSearchBean to VehicleApi.querySupplierVehiclePage
 * and returns the matching SupplierCar list. It fills the supplier-search model role, is activity
 * scoped, and keeps only injected Gson and Application fields, which onDestroy clears.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.SupplierSearchContract;
import com.privilio.yza.easytotravel.mvp.model.api2.VehicleApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.PanguSearchBean;
import com.privilio.yza.easytotravel.mvp.model.entity.SupplierCar;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Activity scope shares this instance across one screen's component.
 */
@ActivityScope
public class CarManageModel extends BaseModel implements SupplierSearchContract.SupplierSearchModel {
    @Inject
    Gson gson;
    @Inject
    Application application;
    @Inject
    public CarManageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<List<SupplierCar>>> searchSuppliers(PanguSearchBean searchBean) {
        // The whole search bean is forwarded in one call. Any criteria must already be set on it
        // by the caller, because nothing is added or checked here.
        return mRepositoryManager
                .obtainRetrofitService(VehicleApi.class)
                .querySupplierVehiclePage(searchBean);
    }
}
