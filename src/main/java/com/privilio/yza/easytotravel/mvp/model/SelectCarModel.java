/*
 * Searches vehicles for a fragment-scoped presenter. fetchVehicles hands a whole ChooseBean to
 * VehicleApi.searchVehicleModelDetails and returns an Observable of a list of VehicleBean.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.VehicleContract;
import com.privilio.yza.easytotravel.mvp.model.api2.VehicleApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.ChooseBean;
import com.privilio.yza.easytotravel.mvp.model.entity.VehicleBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class SelectCarModel extends BaseModel implements VehicleContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public SelectCarModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Clears the two injected references after the parent's cleanup.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<List<VehicleBean>>> fetchVehicles(ChooseBean chooseBean) {
        // The ChooseBean is the only argument, so every search criterion must already be set on
        // it. Nothing is added or checked here.
        return mRepositoryManager.obtainRetrofitService(VehicleApi.class)
                .searchVehicleModelDetails(chooseBean);
    }

}
