/*
 * Activity-scoped model that loads supplier account details by getting the CustomerInfoApi
 * Retrofit service from the repository manager. Gson and Application are injected into fields and
 * released in onDestroy.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.SupplierAccountContract;
import com.privilio.yza.easytotravel.mvp.model.api2.CustomerInfoApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.SupplierAccountBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SupplierAccountModel extends BaseModel implements SupplierAccountContract.Model {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public SupplierAccountModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing these references after the base cleanup stops this model from holding them; any
        // later use finds null.
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<SupplierAccountBean>> fetchSupplierAccount() {
        // The service is looked up each time this is called, and the Observable is returned
        // without schedulers or error handling, which are left to the subscriber.
        return mRepositoryManager.obtainRetrofitService(CustomerInfoApi.class)
                .getSupplierDetails();
    }
}
