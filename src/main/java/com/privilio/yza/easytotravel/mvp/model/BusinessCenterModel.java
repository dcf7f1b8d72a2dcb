/*
 * Loads the current supplier's account details through CustomerInfoApi.getSupplierDetails and
 * returns them as a SupplierAccountBean. It is fragment scoped. Its only state is the injected
 * Gson and Application references, which onDestroy releases.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.BusinessCenterContract;
import com.privilio.yza.easytotravel.mvp.model.api2.CustomerInfoApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.SupplierAccountBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Fragment scope means each fragment component gets its own instance.
 */
@FragmentScope
public class BusinessCenterModel extends BaseModel implements BusinessCenterContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public BusinessCenterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<SupplierAccountBean>> getSupplierAccount() {
        // Takes no arguments, so nothing passed here selects which account comes back. The result
        // is whatever the request returns for the current session.
        return mRepositoryManager
                .obtainRetrofitService(CustomerInfoApi.class)
                .getSupplierDetails();
    }
}
