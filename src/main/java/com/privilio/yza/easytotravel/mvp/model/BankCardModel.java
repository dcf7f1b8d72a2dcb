/*
 * Has no requests and fills the RouteContract model role. Only the repository manager given to
 * BaseModel and two injected fields make up its state.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.RouteContract;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

public class BankCardModel extends BaseModel implements RouteContract.RouteModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    public BankCardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
