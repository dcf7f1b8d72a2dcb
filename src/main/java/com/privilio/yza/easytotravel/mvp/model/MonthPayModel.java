/*
 * Loads the monthly payment list for an activity-scoped presenter. fetchMonthlyPay takes no
 * arguments and returns VehicleApi.getReceiptList as an Observable of a list of MonthlyPayBean.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.MonthlyPayContract;
import com.privilio.yza.easytotravel.mvp.model.api2.VehicleApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.MonthlyPayBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class MonthPayModel extends BaseModel implements MonthlyPayContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public MonthPayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The parent cleanup runs first, then both injected fields are nulled.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<List<MonthlyPayBean>>> fetchMonthlyPay() {
        // No paging or filter is sent, so the server alone decides which receipts come back. The
        // model adds nothing to the request.
        return mRepositoryManager.obtainRetrofitService(VehicleApi.class)
                .getReceiptList();
    }
}
