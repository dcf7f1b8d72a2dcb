/*
 * An activity-scoped model without requests of its own. It keeps the injected Gson and Application
 * only until onDestroy, which calls the parent teardown and then clears both.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.SmartStockOutContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class SmartStockOutModel extends BaseModel implements SmartStockOutContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public SmartStockOutModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
