/*
 * Loads one page of the user's browsing footprints through CustomerInfoApi.getFootTrackPage and
 * returns a FootTrackBean. The class is activity scoped and keeps no paging state, so the caller
 * supplies the page each time.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.FootTrackContract;
import com.privilio.yza.easytotravel.mvp.model.api2.CustomerInfoApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.FootTrackBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Activity scope shares one instance per screen component.
 */
@ActivityScope
public class FootTrackModel extends BaseModel implements FootTrackContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public FootTrackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<FootTrackBean>> getFootTracks(int page, int pageSize, int type) {
        // The order is page, page size, then type, whereas AppointmentModel puts the type first.
        // Mixing them up would still compile because all three are ints.
        return mRepositoryManager
                .obtainRetrofitService(CustomerInfoApi.class)
                .getFootTrackPage(page, pageSize, type);
    }
}
