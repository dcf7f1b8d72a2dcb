/*
 * Declares account and app-level HTTP calls as a Retrofit service interface, covering login and
 * registration, verification codes, third-party binding and login, logout, version and plan
 * lookups, activity payment and test applications. Retrofit builds the implementation and places
 * each argument in a form field, query string or request body according to its annotation. Every
 * method returns an RxJava Observable of BaseResponse.
 */
package com.privilio.yza.easytotravel.mvp.model.api2;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.EmptyResult;
import com.privilio.yza.easytotravel.mvp.model.entity.PlanInstsallmentContent;
import com.privilio.yza.easytotravel.mvp.model.entity.TestBean;
import com.privilio.yza.easytotravel.mvp.model.entity.UserInfo;
import com.privilio.yza.easytotravel.mvp.model.entity.VersionBean;
import com.privilio.yza.easytotravel.mvp.model.request.BindPramsReq;
import com.privilio.yza.easytotravel.mvp.model.request.ThirdLoginPramsReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserApi {

    /**
     * The Java parameter names differ from the wire names: tel goes out as phone, psw as password
     * and code as registerCode.
     */
    @FormUrlEncoded
    @POST("/api/mtcapp/customerLogin/login")
    Observable<BaseResponse<UserInfo>> login(
            @Field("phone") String tel,
            @Field("password") String psw,
            @Field("registerCode") String code);

    /**
     * Uses the same field mapping as login, plus sourceCode sent as downloadSource; the payload is
     * an Integer rather than a UserInfo.
     */
    @FormUrlEncoded
    @POST("/api/mtcapp/customerLogin/register")
    Observable<BaseResponse<Integer>> register(
            @Field("phone") String tel,
            @Field("password") String psw,
            @Field("registerCode") String code, @Field("downloadSource") int sourceCode);

    @GET("/api/mtcapp/customerLogin/getVerificationCode")
    Observable<BaseResponse<EmptyResult>> getVerificationCode(@Query("phone") String tel, @Query("type") int type);

    @POST("/api/mtcapp/customerLogin/bindThirdParty")
    Observable<BaseResponse<UserInfo>> bindThirdParty(@Body BindPramsReq bindPramsReq);  //绑定第三方

    @POST("/api/mtcapp/customerLogin/setThirdPartyLogin")
    Observable<BaseResponse<UserInfo>> setThirdPartyLogin(@Body ThirdLoginPramsReq setThirdPartyRequest);  //第三方登录

    @GET("/api/mtcapp/customerLogin/getAliAuth")
    Observable<BaseResponse<String>> getAliAuth();  //获取阿里授权

    @GET("/api/mtcapp/customerLogin/logout")
    Observable<BaseResponse<EmptyResult>> logout();  //退出

    @GET("/api/mtcapp/version/queryAppVersion")
    Observable<BaseResponse<VersionBean>> getAppVersion();

    /**
     * Unlike the calls above, this path has no leading slash, so Retrofit resolves it against the
     * base URL's path rather than the host root.
     */
    @GET("api/mtcapp/pro/queryProListByModelId")
    Observable<BaseResponse<PlanInstsallmentContent>> queryPlanList(@Query("modelId") String modelId);

    @GET("api/mtcapp/activity/appPay")
    Observable<BaseResponse<String>> getActivityPay(@Query("tel") String tel, @Query("name") String name);  //活动支付

    /**
     * Declared with a raw BaseResponse, so no payload type is fixed for the reply.
     */
    @POST("api/mtcapp/test/appApplyTest")
    Observable<BaseResponse> applyTest(@Body TestBean testBean);  //提交测试申请

}
