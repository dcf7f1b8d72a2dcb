/*
 * Wraps three CustomerInfoApi requests for the user's authentication flow: reading the current
 * status as an AuthBean, fetching a configuration response, and submitting a hash string. Each
 * call builds a new request Observable from the service the repository manager returns. None of
 * them relies on state kept in this class, so any order between them is up to the caller.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.AuthContract;
import com.privilio.yza.easytotravel.mvp.model.api2.CustomerInfoApi;
import com.privilio.yza.easytotravel.mvp.model.entity.AuthBean;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AuthModel extends BaseModel implements AuthContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public AuthModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<AuthBean>> getAuthInfo() {
        // Maps to getTwoAuthStatus; its typed AuthBean payload sets it apart from the untyped
        // config call below.
        return mRepositoryManager
                .obtainRetrofitService(CustomerInfoApi.class)
                .getTwoAuthStatus();
    }

    @Override
    public Observable<BaseResponse> getAuthConfig() {
        // Returns a raw BaseResponse, so the caller reads its payload without a generic type.
        return mRepositoryManager
                .obtainRetrofitService(CustomerInfoApi.class)
                .getSiYaoSuAuth();
    }

    @Override
    public Observable<BaseResponse> submitAuth(String hash) {
        // The hash is passed unchanged to updateZhimaAuth, with no check for null or empty values.
        return mRepositoryManager
                .obtainRetrofitService(CustomerInfoApi.class)
                .updateZhimaAuth(hash);
    }
}
