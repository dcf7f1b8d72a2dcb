/*
 * Fetches the province and city list by obtaining the VehicleApi Retrofit service from the
 * repository manager and handing back its area-options Observable. onDestroy drops the injected
 * Gson and Application after base-class cleanup.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.privilio.yza.easytotravel.mvp.contract.CityLocateContract;
import com.privilio.yza.easytotravel.mvp.model.api2.VehicleApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.ProvinceBean;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;

/**
 * Activity-scoped model of the city picker; the cities come from VehicleApi's area options.
 */
@ActivityScope
public class CityLocateModel extends BaseModel implements CityLocateContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public CityLocateModel(IRepositoryManager repositoryManager) {
        // The repository manager goes to BaseModel, which exposes it as mRepositoryManager for
        // getAreaOptions.
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<ProvinceBean>>> getAreaOptions() {
        // The request runs only when the caller subscribes to the returned Observable.
        return mRepositoryManager.obtainRetrofitService(VehicleApi.class).getAreaOptions();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after super.onDestroy(), so any later use of these fields sees null.
        this.gson = null;
        this.application = null;
    }
}
