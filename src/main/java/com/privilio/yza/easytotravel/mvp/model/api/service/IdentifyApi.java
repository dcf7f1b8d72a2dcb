package com.privilio.yza.easytotravel.mvp.model.api.service;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.Identify;
import com.privilio.yza.easytotravel.mvp.model.entity.IdentifyBean;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Identity endpoints used by IdentifyFragment and VideoActivity, on the paths that
 * CustomerInfoApi and PaymentCardApi declare for the same work.
 */
public interface IdentifyApi {

    /**
     * Qiniu upload token for the photos.
     */
    @POST("/api/mtcapp/faceUtil/buildUploadToken")
    Observable<BaseResponse<String>> getUploadToken();

    /**
     * Saves the edited ID card.
     */
    @POST("/api/mtcapp/customer/addCustmoerIdCard")
    Observable<BaseResponse<String>> uploadIdentify(@Body Identify identify);

    /**
     * OCR of an uploaded card photo; type 1 is the ID card.
     */
    @GET("/api/mtcapp/customer/ocrLincense")
    Observable<BaseResponse<IdentifyBean>> recognizeCard(@Query("photo") String photo, @Query("type") int type);

    /**
     * Real-name check of an uploaded face photo against the stored ID card.
     */
    @FormUrlEncoded
    @POST("/api/mtcapp/order/faceRecognition")
    Observable<BaseResponse<Object>> verifyFace(@Field("url") String url);

    /**
     * Face check of an uploaded photo for the current order.
     */
    @FormUrlEncoded
    @POST("/api/mtcapp/order/faceRecognition")
    Observable<BaseResponse<Object>> identifyFace(@Field("url") String url);
}
