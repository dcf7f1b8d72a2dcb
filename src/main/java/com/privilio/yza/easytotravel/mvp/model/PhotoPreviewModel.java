/*
 * An activity-scoped model that makes no requests. Its only behaviour is holding the injected Gson
 * and Application and nulling both in onDestroy, after the parent teardown.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.PhotoPreviewContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class PhotoPreviewModel extends BaseModel implements PhotoPreviewContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public PhotoPreviewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
