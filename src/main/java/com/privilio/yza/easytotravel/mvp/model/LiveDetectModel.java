/*
 * Serves face-check requests for a fragment-scoped presenter. Each contract call becomes one
 * CustomerInfoApi request through the repository manager, and the Retrofit Observable is returned
 * unchanged. The String from fetchFaceCheckToken is not stored here: submitFaceImage takes a token
 * as an argument, so the caller carries it from one call to the next.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.FaceCheckContract;
import com.privilio.yza.easytotravel.mvp.model.api2.CustomerInfoApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.FaceCheckBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class LiveDetectModel extends BaseModel implements FaceCheckContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public LiveDetectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The parent teardown runs first, then the injected references are dropped. Any later read
        // of gson or application sees null.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<String>> fetchFaceCheckToken() {
        // The service is looked up again on every call, and nothing is sent until the caller
        // subscribes.
        return mRepositoryManager.obtainRetrofitService(CustomerInfoApi.class)
                .buildUploadToken();
    }

    @Override
    public Observable<BaseResponse> submitFaceImage(String token, String imageUrl) {
        // The token and the image URL go to verifyFace in this order. Both are Strings, so
        // swapping them still compiles but sends wrong values.
        return mRepositoryManager.obtainRetrofitService(CustomerInfoApi.class)
                .verifyFace(token, imageUrl);
    }


    @Override
    public Observable<BaseResponse> submitFaceCheck(FaceCheckBean faceCheckBean) {
        return mRepositoryManager.obtainRetrofitService(CustomerInfoApi.class)
                .checkFaceFlow(faceCheckBean);
    }

}
