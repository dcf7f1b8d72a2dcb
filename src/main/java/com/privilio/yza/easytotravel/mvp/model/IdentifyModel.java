/*
 * Has no requests. It fills the FeedbackContract model role with the repository manager given to
 * BaseModel and two injected fields.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.FeedbackContract;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

public class IdentifyModel extends BaseModel implements FeedbackContract.FeedbackModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    public IdentifyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
