/*
 * Loads one page of the user's appointments for a given appointment type and returns an
 * AppointResult inside a BaseResponse. The request goes through CustomerInfoApi, taken from the
 * repository manager that BaseModel keeps, and runs only once the returned Observable is
 * subscribed. Dagger supplies the Gson and Application fields, and onDestroy releases them.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.AppointContract;
import com.privilio.yza.easytotravel.mvp.model.api2.CustomerInfoApi;
import com.privilio.yza.easytotravel.mvp.model.entity.AppointResult;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Scoped to the activity component, so repeated injections within one screen share this instance.
 */
@ActivityScope
public class AppointmentModel extends BaseModel implements AppointContract.AppointModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public AppointmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Arguments reach getMySubscribePage in the same order: type, page, page size. They are not
     * range-checked here, so zero or negative values go out as given.
     */
    @Override
    public Observable<BaseResponse<AppointResult>> getAppointResult(int appointType, int page, int pageSize) {
        // A new Observable is built on each call and this class keeps no paging state, so the
        // caller must track which page comes next.
        return mRepositoryManager
                .obtainRetrofitService(CustomerInfoApi.class)
                .getMySubscribePage(appointType, page, pageSize);
    }
}
