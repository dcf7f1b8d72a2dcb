/*
 * Has no network calls of its own. It only links the AddSchemeContract model role to the
 * repository manager given to BaseModel, and to Gson and Application fields that Dagger fills in.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.AddSchemeContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * Gives one shared instance per activity component.
 */
@ActivityScope
public class AddSchemeModel extends BaseModel implements AddSchemeContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public AddSchemeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the injected references after the base teardown drops this model's hold on them
        // once the screen is gone.
        this.gson = null;
        this.application = null;
    }
}
