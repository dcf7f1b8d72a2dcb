/*
 * Fetches side-by-side comparison details for a set of vehicles through
 * VehicleApi.getCompareDetails and returns them as a CompareBean. The class is activity scoped and
 * otherwise keeps only injected fields, which onDestroy clears.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.CompareContract;
import com.privilio.yza.easytotravel.mvp.model.api2.VehicleApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.CompareBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Gives one instance per activity component.
 */
@ActivityScope
public class CompareModel extends BaseModel implements CompareContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public CompareModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<CompareBean>> getCompareResult(String ids) {
        // ids is a single string passed through unchanged. Nothing here splits or joins it, so the
        // caller must join several ids before calling.
        return mRepositoryManager
                .obtainRetrofitService(VehicleApi.class)
                .getCompareDetails(ids);
    }
}
