/*
 * Retrofit interface with two calls: a POST that sends a filter as its body and returns matching
 * vehicles, and a GET that returns the brand list. Each result is an RxJava Observable of a
 * BaseResponse wrapping a list.
 */
package com.privilio.yza.easytotravel.mvp.model.api.service;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.CarInfo;
import com.privilio.yza.easytotravel.mvp.model.entity.ChooseBean;
import com.privilio.yza.easytotravel.mvp.model.entity.VehicleBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Vehicle search endpoints used by CarFragment (the same paths as VehicleApi).
 */
public interface CarApiService {

    /**
     * Vehicles matching the filter bean.
     */
    @POST("/api/mtcapp/vehicleModelDetl/appSearchVehiclModelDetlPage")
    Observable<BaseResponse<List<VehicleBean>>> getVehicles(@Body ChooseBean filter);

    /**
     * Takes no parameters and returns the whole brand list in a BaseResponse, unwrapped the same
     * way as getVehicles.
     */
    @GET("/api/mtcapp/vehicleBrand/getVehicleBrandList")
    Observable<BaseResponse<List<CarInfo>>> getBrands();
}
