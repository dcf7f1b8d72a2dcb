package com.privilio.yza.easytotravel.mvp.model.api.service;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.Identify;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * The customer's stored ID card (the same path as CustomerInfoApi.getIdCard).
 */
public interface IdentifyInfoApi {

    @GET("/api/mtcapp/customer/getCustmoerIdCard")
    Observable<BaseResponse<Identify>> getIdentify();
}
