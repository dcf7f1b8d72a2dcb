/*
 * Loads tags for a brand for an activity-scoped presenter. It passes an int brandId to
 * CarServiceApi.getHotTags and returns an Observable of a list of ShowTag.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.ShowTagContract;
import com.privilio.yza.easytotravel.mvp.model.api2.CarServiceApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.ShowTag;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ShowTagModel extends BaseModel implements ShowTagContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public ShowTagModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The parent teardown runs first, then Gson and Application are nulled.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    @Override
    public Observable<BaseResponse<List<ShowTag>>> fetchShowTags(int brandId) {
        // No caching: each call looks up the service and yields a new request for the given
        // brandId.
        return mRepositoryManager.obtainRetrofitService(CarServiceApi.class)
                .getHotTags(brandId);
    }
}
