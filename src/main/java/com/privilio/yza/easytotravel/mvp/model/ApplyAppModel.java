/*
 * Holds no requests. It pairs the ApplyAppContract model role with the repository manager and with
 * Dagger-injected Gson and Application fields, which onDestroy releases.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.ApplyAppContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * Fragment scope gives one instance per fragment component, not per activity.
 */
@FragmentScope
public class ApplyAppModel extends BaseModel implements ApplyAppContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public ApplyAppModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is cleared only after super.onDestroy has run.
        this.gson = null;
        this.application = null;
    }
}
