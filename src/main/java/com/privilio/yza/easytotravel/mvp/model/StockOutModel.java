/*
 * Serves an activity-scoped presenter with two CustomerInfoApi requests. fetchOutState reads an
 * OutStateBean via getOutageStatus for a planId, and submitOutState sends three Strings to
 * checkVin. The two calls share no state in this class, so any value linking them must come from
 * the caller.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.OutStateContract;
import com.privilio.yza.easytotravel.mvp.model.api2.CustomerInfoApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.OutStateBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class StockOutModel extends BaseModel implements OutStateContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public StockOutModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the parent teardown.
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<OutStateBean>> fetchOutState(String planId) {
        // planId is forwarded unchecked, and each call builds a fresh request when subscribed.
        return mRepositoryManager.obtainRetrofitService(CustomerInfoApi.class)
                .getOutageStatus(planId);
    }

    /**
     * name, pan and vin are all strings passed to checkVin in this order; reordering
     * compiles but sends wrong values.
     */
    @Override
    public Observable<BaseResponse> submitOutState(String name, String pan, String vin) {
        // The response is an untyped BaseResponse, so any payload reaches the caller without a
        // typed result.
        return mRepositoryManager.obtainRetrofitService(CustomerInfoApi.class)
                .checkVin(name, pan, vin);
    }

}
