/*
 * Declares the Retrofit endpoints for the car-service area. These cover hot sales tags, home data,
 * buyer shows, content lists, service categories and hot tags, plus adding, listing and deleting
 * car services. Each method returns an RxJava Observable of BaseResponse, and the type argument
 * tells the converter how to read the reply's payload. GET methods put their arguments in the
 * query string. The form-encoded POSTs send their arguments as body fields. addBuyerShow and
 * addCarService instead hand a request object to the converter as the whole body.
 */
package com.privilio.yza.easytotravel.mvp.model.api2;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.BuyerShowResult;
import com.privilio.yza.easytotravel.mvp.model.entity.CarBean;
import com.privilio.yza.easytotravel.mvp.model.entity.CarServiceResult;
import com.privilio.yza.easytotravel.mvp.model.entity.EmptyResult;
import com.privilio.yza.easytotravel.mvp.model.entity.HomeBean;
import com.privilio.yza.easytotravel.mvp.model.entity.MdcListBean;
import com.privilio.yza.easytotravel.mvp.model.entity.PromoteBean;
import com.privilio.yza.easytotravel.mvp.model.entity.ServiceCategory;
import com.privilio.yza.easytotravel.mvp.model.entity.ShowCarBean;
import com.privilio.yza.easytotravel.mvp.model.entity.ShowTag;
import com.privilio.yza.easytotravel.mvp.model.request.BuyerShowReq;
import com.privilio.yza.easytotravel.mvp.model.request.CarServiceReq;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CarServiceApi {


    /**
     * 获取车系畅销标签
     */
    @GET("/api/mtcapp/vehicleBrand/searchHotSalesTag")
    Observable<BaseResponse<List<String>>> getHotSalesTags();

    /**
     * 获取首页数据
     */
    @FormUrlEncoded
    @POST("/api/mtcapp/carservice/indexData")
    Observable<BaseResponse<HomeBean>> getHomeData(@Field("uid") int uid);

    /**
     * 获取买家秀列表
     */
    @GET("/api/mtcapp/show/findAppShowPage")
    Observable<BaseResponse<BuyerShowResult>> getBuyerShows(@Query("current") int page, @Query("pageSize") int pageSize);

    /**
     * 获取内容列表
     */
    @GET("/api/mtcapp/mdcContent/getContentList")
    Observable<BaseResponse<MdcListBean>> getContentList(@Query("categoryId") int id, @Query("pageSize") int pageSize, @Query("currentPage") int page);

    /**
     * 添加买家秀
     */
    @POST("/api/mtcapp/show/appAddShow")
    Observable<BaseResponse<EmptyResult>> addBuyerShow(@Body BuyerShowReq req);

    /**
     * 添加好卖点
     */
    @POST("/api/mtcapp/carservice/insertCarservice")
    Observable<BaseResponse<Integer>> addCarService(@Body CarServiceReq req);


    /**
     * 根据关键字搜索车系
     */
    @GET("/api/mtcapp/vehicleBrand/searchVehicleSeries")
    Observable<BaseResponse<List<CarBean>>> searchVehicleSeries(@Query("searchkey") String key);


    /**
     * 好卖点类型
     */
    @GET("/api/mtcapp/carservice/selectCategory")
    Observable<BaseResponse<List<ServiceCategory>>> getServiceCategories();


    /**
     * 获取热门标签
     */
    @GET("/api/mtcapp/tag/getHotTag")
    Observable<BaseResponse<List<ShowTag>>> getHotTags(@Query("limitSize") int size);


    /**
     * 分页获取好卖点列表
     */
    @FormUrlEncoded
    @POST("/api/mtcapp/carservice/list")
    Observable<BaseResponse<List<CarServiceResult>>> getCarServiceList(@Field("cstmId") int Id, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);


    /**
     * 判断用户是否可以添加买家秀
     */
    @GET("/api/mtcapp/show/appIsAllowAddShow")
    Observable<BaseResponse<ShowCarBean>> isAddShowAllowed();


    /**
     * 删除好卖点
     */
    @FormUrlEncoded
    @POST("/api/mtcapp/carservice/del")
    Observable<BaseResponse<Integer>> deleteCarService(@Field("carServiceId") int id);


    /**
     * 获取活动列表
     */
    @GET("/api/mtcapp/activity/queryActivitiList")
    Observable<BaseResponse<PromoteBean>> getActivityList();

    /**
     * 获取我的买家秀
     */
    @GET("/api/mtcapp/show/getMyShow")
    Observable<BaseResponse<String>> getMyShows();
}
