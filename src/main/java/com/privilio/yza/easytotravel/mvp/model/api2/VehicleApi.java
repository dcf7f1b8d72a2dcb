/*
 * Declares the vehicle, store, plan, receipt, coupon, order and supplier-listing HTTP calls as a
 * Retrofit service interface. Callers pass ids, filters or request objects, and Retrofit places
 * them in the query string, a form-encoded body or a serialized request body according to the
 * annotations. Every call returns an RxJava Observable of BaseResponse. Some endpoints are
 * declared more than once with different payload types, so the same server reply is parsed into
 * whichever bean the chosen method names.
 */
package com.privilio.yza.easytotravel.mvp.model.api2;

import com.privilio.yza.easytotravel.mvp.model.entity.AddSupplierCarBean;
import com.privilio.yza.easytotravel.mvp.model.entity.AppointmentBean;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.CarInfo;
import com.privilio.yza.easytotravel.mvp.model.entity.CarModelBean;
import com.privilio.yza.easytotravel.mvp.model.entity.CarStoreBean;
import com.privilio.yza.easytotravel.mvp.model.entity.ChooseBean;
import com.privilio.yza.easytotravel.mvp.model.entity.Collect;
import com.privilio.yza.easytotravel.mvp.model.entity.CollectBean;
import com.privilio.yza.easytotravel.mvp.model.entity.CompareBean;
import com.privilio.yza.easytotravel.mvp.model.entity.ConfigGroupBean;
import com.privilio.yza.easytotravel.mvp.model.entity.CouponBean;
import com.privilio.yza.easytotravel.mvp.model.entity.CustomizationVehicleDetailBean;
import com.privilio.yza.easytotravel.mvp.model.entity.DetailBean;
import com.privilio.yza.easytotravel.mvp.model.entity.EditSupplierCarBean;
import com.privilio.yza.easytotravel.mvp.model.entity.MealTypeBean;
import com.privilio.yza.easytotravel.mvp.model.entity.ModelBean;
import com.privilio.yza.easytotravel.mvp.model.entity.MonthlyPayBean;
import com.privilio.yza.easytotravel.mvp.model.entity.NearbyStoreBean;
import com.privilio.yza.easytotravel.mvp.model.entity.OrderDetailsBean;
import com.privilio.yza.easytotravel.mvp.model.entity.PaidBean;
import com.privilio.yza.easytotravel.mvp.model.entity.PanguSearchBean;
import com.privilio.yza.easytotravel.mvp.model.entity.PayPlanCompareBean;
import com.privilio.yza.easytotravel.mvp.model.entity.PlanInstallmentBean;
import com.privilio.yza.easytotravel.mvp.model.entity.PlanOneXBean;
import com.privilio.yza.easytotravel.mvp.model.entity.ProvinceBean;
import com.privilio.yza.easytotravel.mvp.model.entity.RecommendVehicleStrategy;
import com.privilio.yza.easytotravel.mvp.model.entity.SalesManBean;
import com.privilio.yza.easytotravel.mvp.model.entity.SeriesBean;
import com.privilio.yza.easytotravel.mvp.model.entity.SubmitOrderInfo;
import com.privilio.yza.easytotravel.mvp.model.entity.SupplierCar;
import com.privilio.yza.easytotravel.mvp.model.entity.SupplierCarPlanDetail;
import com.privilio.yza.easytotravel.mvp.model.entity.TraditionBean;
import com.privilio.yza.easytotravel.mvp.model.entity.VehicleBean;
import com.privilio.yza.easytotravel.mvp.model.entity.VehicleBrandBean;
import com.privilio.yza.easytotravel.mvp.model.entity.VehicleSeriesBean;
import com.privilio.yza.easytotravel.mvp.model.entity.WaitPaidBean;
import com.privilio.yza.easytotravel.mvp.model.entity.WatchBean;
import com.privilio.yza.easytotravel.mvp.model.request.AppointmentInfo;
import com.privilio.yza.easytotravel.mvp.model.request.CreateOrderInfo;
import com.privilio.yza.easytotravel.mvp.model.request.OrderUpdateVO;
import com.privilio.yza.easytotravel.mvp.model.request.RecommendVehicleModelDetailPageVO;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Most paths begin with a slash and resolve from the host root. Those without one, such as
 * recommendVehicle, getRecommendStrategy and getBrandsByName, resolve against the base URL's path.
 */
public interface VehicleApi {

    /**
     * Takes no parameters and returns the full brand list as CarInfo items; getOpenBrands and
     * getSupplierBrandOptions return the same element type from other endpoints.
     */
    @GET("/api/mtcapp/vehicleBrand/getVehicleBrandList")
    Observable<BaseResponse<List<CarInfo>>> getVehicleBrandList();

    /**
     * modelIds is a single String sent as one query value, so any set of ids has to be combined
     * into it before the call.
     */
    @GET("/api/mtcapp/vehicleModelDetl/appGetVehicleDetailBiBiByModelIds")
    Observable<BaseResponse<CompareBean>> getCompareDetails(@Query("modelIds") String modelIds);  //比比车型详情

    /**
     * The ChooseBean filter is sent as the request body, and the matching models come back as a
     * list of VehicleBean.
     */
    @POST("/api/mtcapp/vehicleModelDetl/appSearchVehiclModelDetlPage")
    Observable<BaseResponse<List<VehicleBean>>> searchVehicleModelDetails(@Body ChooseBean chooseBean); //筛选车型

    /**
     * Both coordinates travel as strings in a form-encoded body, lng then lat; swapping the
     * arguments would send each value under the wrong field name.
     */
    @FormUrlEncoded
    @POST("/api/mtcapp/order/appNearbyCompanies")
    Observable<BaseResponse<List<NearbyStoreBean>>> getNearbyCompanies(@Field("lng") String lng, @Field("lat") String lat); //附近门店

    @GET("/api/mtcapp/vehicle/selectAllCompanies")
    Observable<BaseResponse<List<CarStoreBean>>> getAllCompanies();

    @GET("/api/mtcapp/vehicleModelDetl/appGetVehicleModelDetl")
    Observable<BaseResponse<DetailBean>> getVehicleModelDetail(@Query("modelId") String modelId);

    /**
     * The AppointmentInfo body is serialized by whatever converter Retrofit is configured with,
     * and the reply is a list of AppointmentBean.
     */
    @POST("/api/mtcapp/subscribe/appAddSubscribe")
    Observable<BaseResponse<List<AppointmentBean>>> addSubscribe(@Body AppointmentInfo info);  //预约到店

    /**
     * Paging is driven by the caller through current and pageSize, sent with cstmId as query
     * values.
     */
    @GET("/api/mtcapp/customerfavorite/getMyFavoritePage")
    Observable<BaseResponse<CollectBean>> getMyFavoritePage(@Query("cstmId") String cstmId, @Query("current") int current, @Query("pageSize") int pageSize);

    /**
     * The int proId is sent as the form field proId.
     */
    @FormUrlEncoded
    @POST("/api/mtcapp/order/appProCompanies")
    Observable<BaseResponse<List<CarStoreBean>>> getProCompanies(@Field("proId") int proId);//方案门店

    /**
     * The int argument named proId is sent as the form field branchId, along with city, province,
     * lat and lng as strings.
     */
    @FormUrlEncoded
    @POST("/api/mtcapp/order/appProCompaniesByAddr")
    Observable<BaseResponse<List<CarStoreBean>>> getCompaniesByAddr(@Field("branchId") int proId, @Field("city") String city, @Field("province") String province, @Field("lat") String lat, @Field("lng") String lng);//根据经纬度拿门店

    /**
     * Raw BaseResponse: the reply's payload type is left open.
     */
    @POST("/api/mtcapp/order/appCreateOrder")
    Observable<BaseResponse> createOrder(@Body CreateOrderInfo info);  //提交订单

    /**
     * Has no leading slash, so this path is resolved relative to the base URL's path.
     */
    @POST("api/mtcapp/order/recommendVehicle")
    Observable<BaseResponse<List<VehicleBean>>> recommendVehicle(@Body RecommendVehicleModelDetailPageVO request);  //推荐备货车详情

    /**
     * The model id is sent under the query name contentId.
     */
    @GET("/api/mtcapp/attachment/getVehicleModelImageList")
    Observable<BaseResponse<List<WatchBean>>> getVehicleModelImages(@Query("contentId") String modelId);  //图片详情接口

    /**
     * 按型号和方案类型获取方案列表
     */
    @GET("/api/mtcapp/pro/getProListByModelIdAndType")
    Observable<BaseResponse<List<PlanInstallmentBean>>> getPlanInstallmentList(@Query("modelId") String modeId,  @Query("proDesignType") String proDesignType);

    /**
     * Uses the same endpoint and parameters as getPlanInstallmentList; only the element type
     * differs, so the reply is parsed into PlanOneXBean items instead.
     */
    @GET("/api/mtcapp/pro/getProListByModelIdAndType")
    Observable<BaseResponse<List<PlanOneXBean>>> getPlanOneXList(@Query("modelId") String modeId,  @Query("proDesignType") String proDesignType);

    /**
     * This endpoint is also declared by getMealTypes here and by queryPlanList in UserApi, with
     * replies parsed into PlanInstallmentBean, MealTypeBean and PlanInstsallmentContent
     * respectively.
     */
    @GET("/api/mtcapp/pro/getProListByModelId")
    Observable<BaseResponse<PlanInstallmentBean>> getPlanInstallment(@Query("modelId") String modelId);

    /**
     * Takes no parameters and returns a list, while getReceipt below returns a single
     * MonthlyPayBean.
     */
    @GET("/api/mtcapp/customer/getReceiptList")
    Observable<BaseResponse<List<MonthlyPayBean>>> getReceiptList();

    @GET("/api/mtcapp/customer/getReceipt")
    Observable<BaseResponse<MonthlyPayBean>> getReceipt();

    /**
     * bizId is sent as a query value; paid receipts come from the separate call below as PaidBean
     * items.
     */
    @GET("/api/mtcapp/customer/listWaitReceipt")
    Observable<BaseResponse<List<WaitPaidBean>>> getWaitReceipts(@Query("bizId") String bizId);

    @GET("/api/mtcapp/customer/listPaidReceipt")
    Observable<BaseResponse<List<PaidBean>>> getPaidReceipts(@Query("bizId") String bizId);

    /**
     * The Collect body carries the favorite request, and the reply payload is a String.
     */
    @POST("/api/mtcapp/customerfavorite/favoriteOperation")
    Observable<BaseResponse<String>> favoriteOperation(@Body Collect collect);  //收藏取消

    @GET("/api/mtcapp/order/appOrderDetail")
    Observable<BaseResponse<OrderDetailsBean>> getOrderDetail();

    @GET("/api/mtcapp/order/appOrderDetailList")
    Observable<BaseResponse<List<OrderDetailsBean>>> getOrderDetailList();

    @GET("/api/mtcapp/coupon/getCouponList")
    Observable<BaseResponse<List<CouponBean>>> getCouponList();

    /**
     * Sends one int as the query parameter couponVOS and declares no payload type.
     */
    @GET("/api/mtcapp/coupon/updateCouponStatus")
    Observable<BaseResponse> updateCouponStatus(@Query("couponVOS") int couponVOS);

    @GET("/api/mtcapp/coupon/getCustomerCouponNumber")
    Observable<BaseResponse<Integer>> getCouponCount();

    /**
     * modelId is an int here, while most other model lookups in this interface take it as a
     * String.
     */
    @GET("api/mtcapp/order/recommendVehicleStrategy")
    Observable<BaseResponse<RecommendVehicleStrategy>> getRecommendStrategy(@Query("modelId") int modelId);

    /**
     * 车型数据api
     */
    @GET("api/mtcapp/vehicle/selectBrandInfoOrderByEnlishName")
    Observable<BaseResponse<List<VehicleBrandBean>>> getBrandsByName();

    /**
     * The String brandId is sent as the query value vehicleBrandId.
     */
    @GET("api/mtcapp/vehicle/selectVehicleSeriesByBrandId")
    Observable<BaseResponse<List<VehicleSeriesBean>>> getVehicleSeries(@Query("vehicleBrandId") String brandId);

    /**
     * The String seriesId is sent as the query value vehicleSeriesId.
     */
    @GET("api/mtcapp/vehicle/selectModelBySeriesId")
    Observable<BaseResponse<List<CarModelBean>>> getVehicleModels(@Query("vehicleSeriesId") String seriesId);

    /**
     * Like getCompareDetails, this takes every id in one modelIds String.
     */
    @GET("api/mtcapp/pro/appGetBiBiCarProsByModelIds")
    Observable<BaseResponse<PayPlanCompareBean>> getPayPlanCompare(@Query("modelIds") String modelIds);

    @GET("api/mtcapp/vehicle/queryDetailsByModelId")
    Observable<BaseResponse<CustomizationVehicleDetailBean>> getCustomizationDetail(@Query("vehicleModelId") String modelId);

    /**
     * orgId is sent as an int query value.
     */
    @GET("api/mtcapp/order/selectUserByOrgId")
    Observable<BaseResponse<List<SalesManBean>>> getSalesMen(@Query("orgId") int orgId);  //销售代表

    @GET("/api//mtcapp/order/availableStrategy")
    Observable<BaseResponse<List<TraditionBean>>> getAvailableStrategies();    //get策略列表

    /**
     * The parameter named modelIds is sent under the singular query name modelId.
     */
    @GET("/api/mtcapp/vehicleModelDetl/appGetVehicleModelAttrList")
    Observable<BaseResponse<List<ConfigGroupBean>>> getConfigGroups(@Query("modelId") String modelIds);    //车型配置详情接口

    @GET("/api/mtcapp/panguVehicle/getOpenstateBrandList")
    Observable<BaseResponse<List<CarInfo>>> getOpenBrands();    //品牌列表

    @GET("/api/mtcapp/panguVehicle/getSupplierBrandOption")
    Observable<BaseResponse<List<CarInfo>>> getSupplierBrandOptions();    //供应商品牌选项

    /**
     * Takes int ids, unlike getVehicleSeries and getVehicleModels, which take String ids.
     */
    @GET("/api/mtcapp/panguVehicle/getOpenstateSeriesList")
    Observable<BaseResponse<List<SeriesBean>>> getOpenSeriesList(@Query("brandId") int brandId);    //车系列表

    @GET("/api/mtcapp/panguVehicle/getOpenstateModelList")
    Observable<BaseResponse<List<ModelBean>>> getOpenModelList(@Query("seriesId") int seriesId);    //车款列表

    @GET("/api/mtcapp/pro/getProListByModelId")
    Observable<BaseResponse<MealTypeBean>> getMealTypes(@Query("modelId") String modelId);    //套餐类型

    /**
     * The PanguSearchBean body holds the search criteria, and the results come back as a list of
     * SupplierCar.
     */
    @POST("/api/mtcapp/panguVehicle/queryAppSupplierVehiclePage")
    Observable<BaseResponse<List<SupplierCar>>> querySupplierVehiclePage(@Body PanguSearchBean bean);  //搜索

    /**
     * This is a form-encoded POST with the int id sent as vehicleModelDetlId. The next method uses
     * the same field name on a different endpoint and bean.
     */
    @FormUrlEncoded
    @POST("/api/mtcapp/panguVehicle/getAppVehicleInfoById")
    Observable<BaseResponse<EditSupplierCarBean>> getSupplierCarInfo(@Field("vehicleModelDetlId") int id);  //获取供应商发布信息详情

    @FormUrlEncoded
    @POST("/api/mtcapp/panguVehicle/getAppVehiclePurchasePlanById")
    Observable<BaseResponse<SupplierCarPlanDetail>> getSupplierCarPlanDetail(@Field("vehicleModelDetlId") int id);  //供应商的车-购买方案详情

    @GET("/api/mtcapp/panguVehicle/getAppAreaOption")
    Observable<BaseResponse<List<ProvinceBean>>> getAreaOptions(); //获取地区选项

    /**
     * addSupplierCar and updateSupplierCar send the same AddSupplierCarBean type; only the
     * endpoint differs, and neither declares a payload type.
     */
    @POST("/api/mtcapp/panguVehicle/addAppVehicleInfo")
    Observable<BaseResponse> addSupplierCar(@Body AddSupplierCarBean car);  //添加

    @POST("/api/mtcapp/panguVehicle/updateAppVehicleInfoById")
    Observable<BaseResponse> updateSupplierCar(@Body AddSupplierCarBean car);  //修改

    @POST("/api/mtcapp/customer/submitReceiptInfo")
    Observable<BaseResponse> submitReceiptInfo(@Body SubmitOrderInfo info);  //提交回执信息

    /**
     * Takes an OrderUpdateVO body rather than the CreateOrderInfo used by createOrder.
     */
    @POST("/api/mtcapp/order/resubmit")
    Observable<BaseResponse> resubmitOrder(@Body OrderUpdateVO info);  //再次提交订单

    /**
     * Sends the same CreateOrderInfo body type as createOrder to another endpoint, again with no
     * payload type declared.
     */
    @POST("/api/mtcapp/order/getViewApplyTable")
    Observable<BaseResponse> getViewApplyTable(@Body CreateOrderInfo info); //查看申请表
}
