/*
 * Supplies an activity-scoped car list screen with two CarServiceApi requests, both returned as
 * Observables without caching. One lists CarBean entries for a brandId via searchVehicleSeries;
 * the other fetches a list of Strings via getHotSalesTags. They share no state here, so they can
 * be issued in any order.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.CarListContract;
import com.privilio.yza.easytotravel.mvp.model.api2.CarServiceApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.CarBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class SearchCarModel extends BaseModel implements CarListContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public SearchCarModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The parent cleanup runs first, then the injected fields are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<List<CarBean>>> fetchCarList(String brandId){
        return mRepositoryManager.obtainRetrofitService(CarServiceApi.class)
                .searchVehicleSeries(brandId);
    }

    @Override
    public Observable<BaseResponse<List<String>>> fetchCarBrands() {
        // Despite the method name, this calls getHotSalesTags, sends no brand id, and returns
        // plain Strings rather than beans.
        return mRepositoryManager.obtainRetrofitService(CarServiceApi.class)
                .getHotSalesTags();
    }
}
