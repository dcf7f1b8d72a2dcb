/*
 * Loads the home screen's data for an area code through CarServiceApi.getHomeData and returns a
 * HomeBean. It is fragment scoped, and its only other state is the injected Gson and Application
 * fields, which onDestroy releases.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.HomeContract;
import com.privilio.yza.easytotravel.mvp.model.api2.CarServiceApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.HomeBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Fragment scope gives one instance per fragment component.
 */
@FragmentScope
public class HomeModel extends BaseModel implements HomeContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<HomeBean>> getHome(int addressCode) {
        // addressCode is passed as an int with no range check. This is the only model in this set
        // that uses CarServiceApi.
        return mRepositoryManager
                .obtainRetrofitService(CarServiceApi.class)
                .getHomeData(addressCode);
    }
}
