/*
 * Fetches the companies near a given position through VehicleApi.getNearbyCompanies, passing the
 * coordinates as strings and getting back a list wrapped in BaseResponse. It fills the
 * nearby-store model role and lives in fragment scope. Beyond that it keeps only Dagger-injected
 * Gson and Application references, which onDestroy clears.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.NearbyStoreContract;
import com.privilio.yza.easytotravel.mvp.model.api2.VehicleApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.NearbyStoreBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class ApplyStoreModel extends BaseModel implements NearbyStoreContract.NearbyStoreModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public ApplyStoreModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<List<NearbyStoreBean>>> getNearbyStores(String longitude, String latitude) {
        // Longitude comes first and latitude second, matching the API method's parameter order, so
        // swapping them would query a different place. Both strings are passed as given, and null
        // or empty values are not checked here.
        return mRepositoryManager
                .obtainRetrofitService(VehicleApi.class)
                .getNearbyCompanies(longitude, latitude);
    }
}
