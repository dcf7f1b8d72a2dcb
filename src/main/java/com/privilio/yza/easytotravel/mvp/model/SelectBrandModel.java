/*
 * Serves an activity-scoped car picker through VehicleApi. fetchCarInfo calls getOpenBrands,
 * fetchSeries calls getOpenSeriesList with an int brandId, and fetchModels calls getOpenModelList
 * with an int seriesId. No selection is kept in the model, so the caller supplies each id, and
 * each call builds its own request when subscribed.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.CarInfoContract;
import com.privilio.yza.easytotravel.mvp.model.api2.VehicleApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.CarInfo;
import com.privilio.yza.easytotravel.mvp.model.entity.ModelBean;
import com.privilio.yza.easytotravel.mvp.model.entity.SeriesBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class SelectBrandModel extends BaseModel implements CarInfoContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public SelectBrandModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The parent teardown runs first, then the injected Gson and Application are dropped.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<List<CarInfo>>> fetchCarInfo() {
        return mRepositoryManager.obtainRetrofitService(VehicleApi.class)
                .getOpenBrands();
    }

    @Override
    public Observable<BaseResponse<List<SeriesBean>>> fetchSeries(int brandId) {
        // Only the brandId is sent, so the series returned depend on that single int.
        return mRepositoryManager.obtainRetrofitService(VehicleApi.class)
                .getOpenSeriesList(brandId);
    }

    @Override
    public Observable<BaseResponse<List<ModelBean>>> fetchModels(int seriesId) {
        // Only the seriesId is sent, not the brand, so the series id alone selects the models
        // returned.
        return mRepositoryManager.obtainRetrofitService(VehicleApi.class)
                .getOpenModelList(seriesId);
    }

}
