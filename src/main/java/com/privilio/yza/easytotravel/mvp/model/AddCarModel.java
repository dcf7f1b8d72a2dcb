/*
 * Provides the network calls for adding, loading and updating a supplier's vehicle. Each call is a
 * Retrofit request on VehicleApi, obtained from the repository manager that BaseModel holds.
 * Adding and updating both send an AddSupplierCarBean, while loading takes a numeric id and
 * returns an EditSupplierCarBean. Each method returns an Observable, and the request runs only
 * when the caller subscribes.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.SupplierCarEditContract;
import com.privilio.yza.easytotravel.mvp.model.api2.VehicleApi;
import com.privilio.yza.easytotravel.mvp.model.entity.AddSupplierCarBean;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.EditSupplierCarBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Activity scope means one instance per activity component, so the injected fields live as long as
 * that screen's component.
 */
@ActivityScope
public class AddCarModel extends BaseModel implements SupplierCarEditContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public AddCarModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are cleared after the base teardown, so the model must not be used once
        // onDestroy has run.
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse> addSupplierCar(AddSupplierCarBean carBean) {
        return mRepositoryManager
                .obtainRetrofitService(VehicleApi.class)
                .addSupplierCar(carBean);
    }

    @Override
    public Observable<BaseResponse<EditSupplierCarBean>> fetchEditSupplierCar(int id) {
        // The id goes to getSupplierCarInfo unchanged, with no check here for zero or negative
        // values.
        return mRepositoryManager
                .obtainRetrofitService(VehicleApi.class)
                .getSupplierCarInfo(id);
    }

    @Override
    public Observable<BaseResponse> updateSupplierCar(AddSupplierCarBean carBean) {
        // This sends the same bean type as addSupplierCar, so the caller decides between creating
        // and updating by which method it calls.
        return mRepositoryManager
                .obtainRetrofitService(VehicleApi.class)
                .updateSupplierCar(carBean);
    }
}
