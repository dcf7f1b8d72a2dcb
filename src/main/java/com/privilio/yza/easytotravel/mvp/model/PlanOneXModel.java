/*
 * Fetches the PlanOneXBean list of a plan for a fragment-scoped presenter. It sends planId and
 * depositId to VehicleApi.getPlanOneXList and returns that Observable directly.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.PlanOneXContract;
import com.privilio.yza.easytotravel.mvp.model.api2.VehicleApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.PlanOneXBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class PlanOneXModel extends BaseModel implements PlanOneXContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public PlanOneXModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The parent teardown runs first, then the two injected references are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<List<PlanOneXBean>>> fetchPlanOneX(String planId, String depositId) {
        // Takes the same two String keys as the installment models but calls a different endpoint.
        // Both are Strings, so passing them in the wrong order still compiles.
        return mRepositoryManager.obtainRetrofitService(VehicleApi.class)
                .getPlanOneXList(planId, depositId);
    }
}
