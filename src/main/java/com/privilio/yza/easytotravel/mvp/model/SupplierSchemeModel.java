/*
 * Activity-scoped model that fetches the detail of one supplier car plan by id through the
 * VehicleApi Retrofit service from the repository manager. Gson and Application are injected into
 * fields and cleared in onDestroy.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.SupplierCarPlanContract;
import com.privilio.yza.easytotravel.mvp.model.api2.VehicleApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.SupplierCarPlanDetail;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SupplierSchemeModel extends BaseModel implements SupplierCarPlanContract.Model {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public SupplierSchemeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the references after the base cleanup; code that runs after onDestroy will see
        // null here.
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<SupplierCarPlanDetail>> fetchCarPlanDetail(int id) {
        // The id is passed to the service unchanged, with no range check; threading and error
        // handling are left to the subscriber.
        return mRepositoryManager.obtainRetrofitService(VehicleApi.class)
                .getSupplierCarPlanDetail(id);
    }
}
