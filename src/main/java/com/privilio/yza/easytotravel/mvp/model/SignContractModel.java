/*
 * Handles contracts for a fragment-scoped presenter through CustomerInfoApi. fetchContracts
 * queries a list of ContractBean by erpCode, orderCode and contractCode. signContract sends an id
 * and a VIN and gets back a raw BaseResponse. Nothing here refreshes the list after signing, so
 * any refresh is the caller's job.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.ContractListContract;
import com.privilio.yza.easytotravel.mvp.model.api2.CustomerInfoApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.ContractBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class SignContractModel extends BaseModel implements ContractListContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public SignContractModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Drops the injected fields after the parent teardown.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<List<ContractBean>>> fetchContracts(String erpCode,
                                                                       String orderCode, String contractCode) {

        // The three String keys go through in this order. Swapping them still compiles but queries
        // by the wrong field.
        return mRepositoryManager.obtainRetrofitService(CustomerInfoApi.class)
                .getContractList(erpCode, orderCode, contractCode);
    }

    @Override
    public Observable<BaseResponse> signContract(String id, String vin) {
        // id comes before vin, and both are Strings, so the order cannot be checked by the
        // compiler. The result is an untyped BaseResponse.
        return mRepositoryManager.obtainRetrofitService(CustomerInfoApi.class)
                .signContract(id, vin);
    }
}
