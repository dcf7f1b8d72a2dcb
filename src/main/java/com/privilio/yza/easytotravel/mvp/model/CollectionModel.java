/*
 * Lists and changes the user's favourites through VehicleApi. getCollectList pages through
 * favourites of one type, and addCollect sends a Collect to favoriteOperation. Both return
 * Observables that run when subscribed, and the class holds no list state of its own.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.CollectContract;
import com.privilio.yza.easytotravel.mvp.model.api2.VehicleApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.Collect;
import com.privilio.yza.easytotravel.mvp.model.entity.CollectBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Activity scope shares one instance per screen component.
 */
@ActivityScope
public class CollectionModel extends BaseModel implements CollectContract.CollectModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public CollectionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<CollectBean>> getCollectList(int collectType, int pageNo, int pageSize) {
        // collectType is converted with String.valueOf before the call, so a type of 2 is sent as
        // the text "2". The page number and page size stay integers.
        return mRepositoryManager
                .obtainRetrofitService(VehicleApi.class)
                .getMyFavoritePage(String.valueOf(collectType), pageNo, pageSize);
    }

    @Override
    public Observable<BaseResponse<String>> addCollect(Collect collect) {
        // The Collect object is sent whole to favoriteOperation. The response carries a String
        // payload rather than a typed bean.
        return mRepositoryManager
                .obtainRetrofitService(VehicleApi.class)
                .favoriteOperation(collect);
    }
}
