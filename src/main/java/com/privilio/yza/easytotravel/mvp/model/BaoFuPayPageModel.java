/*
 * Has no requests of its own. It fills the ReviewContract model role with the repository manager,
 * plus Gson and Application fields that Dagger supplies and onDestroy releases.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.ReviewContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * Activity scope shares one instance within an activity component.
 */
@ActivityScope
public class BaoFuPayPageModel extends BaseModel implements ReviewContract.ReviewModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public BaoFuPayPageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        // Set to null only after super.onDestroy, so the base teardown still runs first.
        this.application = null;
    }
}
