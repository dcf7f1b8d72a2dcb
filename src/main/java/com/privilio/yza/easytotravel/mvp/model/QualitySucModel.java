/*
 * A fragment-scoped model with no requests. It holds the injected Gson and Application and, in
 * onDestroy, runs the parent teardown before clearing both.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.QualitySucContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@FragmentScope
public class QualitySucModel extends BaseModel implements QualitySucContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public QualitySucModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
