/*
 * Has no requests. It links the ServiceContract model role to the repository manager and to
 * Dagger-injected Gson and Application fields that onDestroy clears.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.ServiceContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * Fragment scope gives one instance per fragment component.
 */
@FragmentScope
public class CarModel extends BaseModel implements ServiceContract.ServiceModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public CarModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        // Nulled after the base teardown so the fragment's model stops referencing the
        // Application.
        this.application = null;
    }
}
