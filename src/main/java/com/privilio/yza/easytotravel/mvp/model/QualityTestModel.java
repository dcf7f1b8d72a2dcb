/*
 * Serves a fragment-scoped presenter with two UserApi requests. fetchTestResult sends a phone
 * number and an int type to getVerificationCode, and its only payload type is EmptyResult.
 * submitTest posts a TestBean through applyTest. The two calls share no state in this class.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.TestContract;
import com.privilio.yza.easytotravel.mvp.model.api2.UserApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.EmptyResult;
import com.privilio.yza.easytotravel.mvp.model.entity.TestBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class QualityTestModel extends BaseModel implements TestContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public QualityTestModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Clears the injected fields after the parent teardown.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<EmptyResult>> fetchTestResult(String phone, int type) {
        // The phone string and type are forwarded unchecked, so validating the number is left to
        // the caller or the endpoint.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getVerificationCode(phone, type);
    }

    @Override
    public Observable<BaseResponse> submitTest(TestBean test) {
        // Returns a raw BaseResponse with no type argument, so any payload reaches the caller
        // untyped.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).applyTest(test);
    }

}
