/*
 * Loads the paid records of one plan for a fragment-scoped screen. fetchPaidList forwards planId
 * to VehicleApi.getPaidReceipts and returns an Observable of a list of PaidBean.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.PaidListContract;
import com.privilio.yza.easytotravel.mvp.model.api2.VehicleApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.PaidBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class PaidModel extends BaseModel implements PaidListContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public PaidModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The parent teardown runs first, then the injected Gson and Application are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<List<PaidBean>>> fetchPaidList(String planId) {
        // planId is not checked here, so the caller must supply one the endpoint recognises.
        return mRepositoryManager.obtainRetrofitService(VehicleApi.class)
                .getPaidReceipts(planId);
    }
}
