/*
 * Fragment-scoped model that fetches the list of receipts waiting for payment, filtered by a
 * status string, through the VehicleApi Retrofit service from the repository manager. Gson and
 * Application are injected into fields and cleared in onDestroy.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.WaitPaidContract;
import com.privilio.yza.easytotravel.mvp.model.api2.VehicleApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.WaitPaidBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class WaitPaidModel extends BaseModel implements WaitPaidContract.Model {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public WaitPaidModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The references are cleared after the base cleanup, so they are null in any later call.
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<List<WaitPaidBean>>> fetchWaitPaid(String status) {
        // The status string is passed to the service unchanged, with no check for null or empty;
        // subscribers handle threading and errors.
        return mRepositoryManager.obtainRetrofitService(VehicleApi.class)
                .getWaitReceipts(status);
    }
}
