/*
 * Gives a fragment-scoped summary screen the installment list of a plan. It forwards planId and
 * depositId to VehicleApi.getPlanInstallmentList and returns the Observable unchanged.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.InstallmentSummaryContract;
import com.privilio.yza.easytotravel.mvp.model.api2.VehicleApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.PlanInstallmentBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class PlanInstallmentModel extends BaseModel implements InstallmentSummaryContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public PlanInstallmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Releases the injected Gson and Application after the parent's cleanup.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<List<PlanInstallmentBean>>> fetchInstallmentSummary(String planId, String depositId) {
        // No aggregation is done here: the call returns the same list
        // PlanDepositModel.fetchInstallments gets. planId and depositId are both Strings, so
        // swapping them still compiles.
        return mRepositoryManager.obtainRetrofitService(VehicleApi.class)
                .getPlanInstallmentList(planId, depositId);
    }
}
