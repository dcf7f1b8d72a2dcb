/*
 * Handles the identity-card steps across two Retrofit services. getIdentify reads the stored card
 * as an Identify from CustomerInfoApi. verifyIdentify sends an image string and a side to
 * PaymentCardApi for recognition, and submitIdentify posts an Identify through PaymentCardApi. The
 * class keeps no state between these calls, so carrying recognised data into a submission is up to
 * the caller.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.IdentifyContract;
import com.privilio.yza.easytotravel.mvp.model.api2.CustomerInfoApi;
import com.privilio.yza.easytotravel.mvp.model.api2.PaymentCardApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.Identify;
import com.privilio.yza.easytotravel.mvp.model.entity.IdentifyBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Fragment scope gives each fragment component its own instance.
 */
@FragmentScope
public class IDCardModel extends BaseModel implements IdentifyContract.IdentifyModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public IDCardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<Identify>> getIdentify() {
        // Reads the saved card via getIdCard. The typed Identify payload can be edited and passed
        // back to submitIdentify.
        return mRepositoryManager
                .obtainRetrofitService(CustomerInfoApi.class)
                .getIdCard();
    }

    @Override
    public Observable<BaseResponse> submitIdentify(Identify identify) {
        // The response is untyped, so success has to be read from the BaseResponse fields
        // themselves.
        return mRepositoryManager
                .obtainRetrofitService(PaymentCardApi.class)
                .addIdCard(identify);
    }

    @Override
    public Observable<BaseResponse<IdentifyBean>> verifyIdentify(String idCardImg, int side) {
        // The image string and side go to ocrIdentifyLicense unchanged, with no check on either
        // value here.
        return mRepositoryManager
                .obtainRetrofitService(PaymentCardApi.class)
                .ocrIdentifyLicense(idCardImg, side);
    }
}
