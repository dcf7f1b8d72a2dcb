/*
 * Fetches vehicle configuration groups of a requested type through VehicleApi.getConfigGroups and
 * returns them as a list of ConfigGroupBean. The class is activity scoped and keeps no cached
 * results, so each call makes a new request when subscribed.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.ConfigGroupContract;
import com.privilio.yza.easytotravel.mvp.model.api2.VehicleApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.ConfigGroupBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Gives one instance per activity component.
 */
@ActivityScope
public class CarConfigModel extends BaseModel implements ConfigGroupContract.ConfigGroupModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public CarConfigModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<List<ConfigGroupBean>>> getConfigGroups(String groupType) {
        // groupType is sent to getConfigGroups as given. The list comes back unchanged, with no
        // filtering, sorting or null check here.
        return mRepositoryManager
                .obtainRetrofitService(VehicleApi.class)
                .getConfigGroups(groupType);
    }
}
