/*
 * Backs a fragment-scoped identity screen with four requests split over two services.
 * CustomerInfoApi reads and submits CstmIDBean data. PaymentCardApi returns an upload token and
 * calls ocrIdentifyLicense with an image URL and an int type. Nothing returned is kept in the
 * model, so any value needed by a later call must be carried by the caller.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.CstmIdContract;
import com.privilio.yza.easytotravel.mvp.model.api2.CustomerInfoApi;
import com.privilio.yza.easytotravel.mvp.model.api2.PaymentCardApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.CstmIDBean;
import com.privilio.yza.easytotravel.mvp.model.entity.IdentifyBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class OcrDetectModel extends BaseModel implements CstmIdContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public OcrDetectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The injected references are released after the parent teardown.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<CstmIDBean>> fetchCstmId() {
        return mRepositoryManager.obtainRetrofitService(CustomerInfoApi.class)
                .getBaseInfo();
    }

    @Override
    public Observable<BaseResponse<String>> submitCstmId(CstmIDBean cstmIDBean) {
        return mRepositoryManager.obtainRetrofitService(CustomerInfoApi.class)
                .submitCardInfo(cstmIDBean);
    }

    @Override
    public Observable<BaseResponse<String>> fetchIdToken() {
        // Unlike the two CustomerInfoApi calls, this one goes to PaymentCardApi, and its payload
        // is a plain String.
        return mRepositoryManager.obtainRetrofitService(PaymentCardApi.class)
                .buildQiniuUploadToken();

    }

    @Override
    public Observable<BaseResponse<IdentifyBean>> fetchIdentify(String imageURL, int type) {
        // imageURL and type pass through unchanged. The model does not check which type values the
        // endpoint accepts.
        return mRepositoryManager.obtainRetrofitService(PaymentCardApi.class)
                .ocrIdentifyLicense(imageURL, type);
    }

}
