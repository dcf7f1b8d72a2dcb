/*
 * Backs a real-name verification step with two requests. getCstmId reads the user's base info from
 * CustomerInfoApi as a CstmIDBean, and submitCstm sends identity details through
 * PaymentCardApi.realNameAuthByFdd. The two calls use different Retrofit services obtained from
 * the same repository manager, and this class keeps nothing between them.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.CertificationContract;
import com.privilio.yza.easytotravel.mvp.model.api2.CustomerInfoApi;
import com.privilio.yza.easytotravel.mvp.model.api2.PaymentCardApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.CstmIDBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Gives one instance per activity component.
 */
@ActivityScope
public class CertificationModel extends BaseModel implements CertificationContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public CertificationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse> submitCstm(String requestNo, String bizId, String idCardNo, String name, String phone) {
        // The five strings are passed by position in the order they arrive. Swapping idCardNo and
        // name, for example, would still compile but would send the wrong fields.
        return mRepositoryManager
                .obtainRetrofitService(PaymentCardApi.class)
                .realNameAuthByFdd(requestNo, bizId, idCardNo, name, phone);
    }

    @Override
    public Observable<BaseResponse<CstmIDBean>> getCstmId() {
        // No result is stored here, so any value from this response that submitCstm needs must be
        // passed in by the caller.
        return mRepositoryManager
                .obtainRetrofitService(CustomerInfoApi.class)
                .getBaseInfo();
    }
}
