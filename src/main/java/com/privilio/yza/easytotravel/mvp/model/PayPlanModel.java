/*
 * Fetches a payment plan comparison for an activity-scoped presenter. It passes an erpCode to
 * VehicleApi.getPayPlanCompare and returns an Observable of a single PayPlanCompareBean.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.PayPlanCompareContract;
import com.privilio.yza.easytotravel.mvp.model.api2.VehicleApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.PayPlanCompareBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PayPlanModel extends BaseModel implements PayPlanCompareContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public PayPlanModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Clears both injected references once the parent has torn down.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<PayPlanCompareBean>> fetchPayPlanCompare(String erpCode) {
        // The service is obtained on each call and a new request is built each time. Results are
        // not cached, so repeated calls for the same erpCode each make a request when subscribed.
        return mRepositoryManager.obtainRetrofitService(VehicleApi.class)
                .getPayPlanCompare(erpCode);
    }

}
