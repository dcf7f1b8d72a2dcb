package com.privilio.yza.easytotravel.mvp.model.api.service;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.ServiceCategory;
import com.privilio.yza.easytotravel.mvp.model.request.CarServiceReq;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Car-life service endpoints used by AddCarLifeModel (the same paths as CarServiceApi).
 */
public interface HomeService {

    @POST("/api/mtcapp/carservice/insertCarservice")
    Observable<BaseResponse<Integer>> addCarService(@Body CarServiceReq req);

    /**
     * Read from Kotlin as the property serviceCategory.
     */
    @GET("/api/mtcapp/carservice/selectCategory")
    Observable<BaseResponse<List<ServiceCategory>>> getServiceCategory();
}
