/*
 * A fragment-scoped model that makes no requests of its own. It holds the injected Gson and
 * Application references for its lifetime and clears them in onDestroy, after the parent teardown.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.MothPayContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@FragmentScope
public class MothPayModel extends BaseModel implements MothPayContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public MothPayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
