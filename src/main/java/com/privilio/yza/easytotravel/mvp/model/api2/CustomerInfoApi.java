/*
 * Declares the Retrofit endpoints for the customer's own records. These include attachments and
 * upload pictures, profile, work, contact and guarantor details, passwords, messages,
 * appointments, browsing history, identity and face checks, contracts, photo grouping and an
 * upload token. Several entity types are used in both directions. WorkInfo, ContactInfo and
 * GuarantorInfo are posted by the add methods and returned by the matching get methods. CstmIDBean
 * is both the body of submitCardInfo and the result of getBaseInfo. A field change in any of these
 * classes therefore affects both reading and writing. Each Observable sends its request only when
 * subscribed.
 */
package com.privilio.yza.easytotravel.mvp.model.api2;

import com.privilio.yza.easytotravel.mvp.model.entity.AppointResult;
import com.privilio.yza.easytotravel.mvp.model.entity.AttachBean;
import com.privilio.yza.easytotravel.mvp.model.entity.AuthBean;
import com.privilio.yza.easytotravel.mvp.model.entity.Bank;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseInfoResult;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.CommonProblemBean;
import com.privilio.yza.easytotravel.mvp.model.entity.ContractBean;
import com.privilio.yza.easytotravel.mvp.model.entity.Credit;
import com.privilio.yza.easytotravel.mvp.model.entity.CstmIDBean;
import com.privilio.yza.easytotravel.mvp.model.entity.EmptyResult;
import com.privilio.yza.easytotravel.mvp.model.entity.FaceCheckBean;
import com.privilio.yza.easytotravel.mvp.model.entity.FootTrackBean;
import com.privilio.yza.easytotravel.mvp.model.entity.GroupPhotoBean;
import com.privilio.yza.easytotravel.mvp.model.entity.Identify;
import com.privilio.yza.easytotravel.mvp.model.entity.MessageBean;
import com.privilio.yza.easytotravel.mvp.model.entity.OutStateBean;
import com.privilio.yza.easytotravel.mvp.model.entity.SendMsgRequest;
import com.privilio.yza.easytotravel.mvp.model.entity.ShowInfoBean;
import com.privilio.yza.easytotravel.mvp.model.entity.SuggestBean;
import com.privilio.yza.easytotravel.mvp.model.entity.SupplierAccountBean;
import com.privilio.yza.easytotravel.mvp.model.entity.UploadPictureBean;
import com.privilio.yza.easytotravel.mvp.model.entity.WorkInfo;
import com.privilio.yza.easytotravel.mvp.model.request.BaseInfo;
import com.privilio.yza.easytotravel.mvp.model.request.ContactInfo;
import com.privilio.yza.easytotravel.mvp.model.request.DriveBean;
import com.privilio.yza.easytotravel.mvp.model.request.GuarantorInfo;
import com.privilio.yza.easytotravel.mvp.model.request.MessageReq;
import com.privilio.yza.easytotravel.mvp.model.request.MessageUpdate;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths that begin with a slash resolve against the host of the Retrofit base URL and drop any
 * path the base URL has. The six without a leading slash resolve relative to the base URL's path:
 * signContract, updateZhimaAuth, getTwoAuthStatus, getSiYaoSuAuth, getSupplierDetails and
 * getGuaranteeShow. The two forms give the same URL only when the base URL has no path. Only
 * getMySubscribePage, changePassword and getFootTrackPage pass a cstmId. An int field is sent as
 * decimal text. A null String field or query is left out of the request rather than sent empty.
 * Methods typed with a bare BaseResponse give callers no compile-time payload type.
 */
public interface CustomerInfoApi {
    /**
     * 添加附件
     */
    @FormUrlEncoded
    @POST("/api/mtcapp/customerInfo/insertAttaVO")
    Observable<BaseResponse<String>> addAttachment(@Field("type") int key,@Field("url") String url);

    /**
     * 按类型提交附件地址
     */
    @FormUrlEncoded
    @POST("/api/mtcapp/customerInfo/xxxxxx")
    Observable<BaseResponse<String>> addAttachmentByType(@Field("type") String type, @Field("url") String url);

    /**
     * 获取常见问题
     */
    @GET("/api/mtcapp/content/getCommonProblem")
    Observable<BaseResponse<List<CommonProblemBean>>> getCommonProblems(@Query("categoryId") int categoryId);

    /**
     * 获取我的预约
     */
    @GET("/api/mtcapp/subscribe/getMySubscribePage")
    Observable<BaseResponse<AppointResult>> getMySubscribePage(@Query("cstmId") int id, @Query("current") int current, @Query("pageSize") int pageSize);

    /**
     * 更换密码
     */
    @FormUrlEncoded
    @POST("/api/mtcapp/customerLogin/changePassword")
    Observable<BaseResponse<EmptyResult>> changePassword(@Field("cstmId") int id, @Field("password") String oldPassword, @Field("newPassword") String newPassword);

    /**
     * 提交身份证信息
     */
    @POST("/api/mtcapp/fdd/cardInfoSubmit")
    Observable<BaseResponse<String>> submitCardInfo(@Body CstmIDBean beanRequest);

    /**
     * 人脸识别
     */
    @POST("/api/mtcapp/fdd/faceCheckFaceFlow")
    Observable<BaseResponse> checkFaceFlow(@Body FaceCheckBean beanRequest);

    /**
     * 获取实名认证状态
     */
    @GET("/api/mtcapp/fdd/getRealNameStatus")
    Observable<BaseResponse> getRealNameStatus(@Query("version") String version);

    /**
     * 发送短信
     */
    @POST("/api/mtcapp/customerInfo/sendPICCMessage")
    Observable<BaseResponse<String>> sendPiccMessage(@Body SendMsgRequest beanRequest);

    /**
     * 留言板
     */
    @POST("/api/mtcapp/gustBook/commit")
    Observable<BaseResponse<EmptyResult>> commitSuggestion(@Body SuggestBean beanRequest);

    /**
     * 添加工作信息
     */
    @POST("/api/mtcapp/customerInfo/insertWorkInfo")
    Observable<BaseResponse<EmptyResult>> addWorkInfo(@Body WorkInfo beanRequest);

    /**
     * 添加基本信息
     */
    @POST("/api/mtcapp/customerInfo/insertCstmBaseInfoVO")
    Observable<BaseResponse<String>> addBaseInfo(@Body BaseInfo beanRequest);

    /**
     * 添加联系人
     */
    @POST("/api/mtcapp/customerInfo/insertContacts")
    Observable<BaseResponse<EmptyResult>> addContacts(@Body ContactInfo beanRequest);

    /**
     * 添加担保人信息
     */
    @POST("/api/mtcapp/customerInfo/insertCstmGuaranteeVO")
    Observable<BaseResponse<EmptyResult>> addGuarantorInfo(@Body GuarantorInfo beanRequest);

    /**
     * 获取消息列表
     */
    @POST("/api/mtcapp/message/getMsgList")
    Observable<BaseResponse<List<MessageBean>>> getMessageList(@Body MessageReq beanRequest);

    /**
     * 更新消息为已读状态
     */
    @POST("/api/mtcapp/message/updateMsgIsRead")
    Observable<BaseResponse<String>> updateMessageReadStatus(@Body MessageUpdate beanRequest);

    /**
     * 获取联系人信息
     */
    @GET("/api/mtcapp/customerInfo/queryContactInfo")
    Observable<BaseResponse<ContactInfo>> getContactInfo();

    /**
     * 更新头像
     */
    @FormUrlEncoded
    @POST("/api/mtcapp/customerInfo/insertHeadPic")
    Observable<BaseResponse<String>> updateHeadPic(@Field("headUrl") String url);

    /**
     * 更新个人信息
     */
    @FormUrlEncoded
    @POST("/api/mtcapp/customerInfo/insertCstmVO")
    Observable<BaseResponse<String>> updateCustomerInfo(@Field("nickName") String nickName ,@Field("sex") int sex);


    /**
     * 验证人脸
     */
    @FormUrlEncoded
    @POST("/api/mtcapp/faceUtil/faceVerity")
    Observable<BaseResponse> verifyFace(@Field("biz_token") String token, @Field("meglive_data") String data);

    /**
     * 更新拓展信息
     */
    @FormUrlEncoded
    @POST("/api/mtcapp/customerInfo/inseertCstmExInfoVO")
    Observable<BaseResponse<EmptyResult>> updateExtraInfo(@Field("education") String education,
                                                          @Field("hosePhone") String phone,
                                                          @Field("contractDetailedAddr") String addr);

    /**
     * 照片分组，保存照片地址
     */
    @FormUrlEncoded
    @POST("/api/mtcapp/znck/confirmPhotoInfo")
    Observable<BaseResponse> confirmPhotoInfo(@Field("lng") String lng,
                                              @Field("lat") String lat,
                                              @Field("addr") String addr,
                                              @Field("org") String org);

    /**
     * 校验车架号
     */
    @FormUrlEncoded
    @POST("/api/mtcapp/znck/vinCheckForERP")
    Observable<BaseResponse> checkVin(@Field("applyNo") String applyNo,
                                      @Field("addr") String addr,
                                      @Field("vin") String vin);

    /**
     * 获取担保人信息
     */
    @GET("/api/mtcapp/customerInfo/queryCstmGuaranteeInfo")
    Observable<BaseResponse<GuarantorInfo>> getGuarantorInfo();


    /**
     * 获取工作信息
     */
    @GET("/api/mtcapp/customerInfo/queryProfessionInfo")
    Observable<BaseResponse<WorkInfo>> getProfessionInfo();


    /**
     * 获取我的浏览足迹
     */
    @GET("/api/mtcapp/customerhistory/getMyHistoryPage")
    Observable<BaseResponse<FootTrackBean>> getFootTrackPage(@Query("cstmId") int id,@Query("current") int current, @Query("pageSize") int pageSize);

    /**
     * 获取当前状态
     */
    @FormUrlEncoded
    @POST("/api/mtcapp/znck/getAiOutageStatus")
    Observable<BaseResponse<OutStateBean>> getOutageStatus(@Field("applyNo") String applyNo);

    /**
     * 合同签章
     */
    @FormUrlEncoded
    @POST("api/mtcapp/fdd/insertSignContract")
    Observable<BaseResponse> signContract(@Field("flowId") String flowId,@Field("contractId") String contractId);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("/api/mtcapp/customerLogin/resetPassword")
    Observable<BaseResponse<EmptyResult>> resetPassword(@Field("phone") String phone,@Field("verificationCode") String code,@Field("newPassword") String password);

    /**
     * 获取基本信息
     */
    @GET("/api/mtcapp/customerInfo/queryCstmInfo")
    Observable<BaseResponse<BaseInfoResult>> getCustomerInfo();

    /**
     * 更新芝麻认证信息
     */
    @GET("api/mtcapp/customerInfo/updateZhiMaAuth")
    Observable<BaseResponse> updateZhimaAuth(@Query("taskId") String id);

    /**
     * 获取合同列表
     */
    @FormUrlEncoded
    @POST("/api/mtcapp/fdd/getContractList")
    Observable<BaseResponse<List<ContractBean>>> getContractList(@Field("flowId") String flowId, @Field("applyNo") String applyNo, @Field("contractType") String type);

    /**
     * 获取留资图片
     */
    @GET("/api/mtcapp/customerInfo/queryAttrList")
    Observable<BaseResponse<AttachBean>> getAttachList();

    /**
     * 获取所有留资图片
     */
    @GET("/api/mtcapp/customerInfo/queryAllUploadList")
    Observable<BaseResponse<ArrayList<UploadPictureBean>>> getAllUploadPictures();

    /**
     * 获取信用卡信息
     */
    @GET("/api/mtcapp/customer/getCstmCreditCard")
    Observable<BaseResponse<Credit>> getCreditCard();

    /**
     * 获取证件信息
     */
    @GET("/api/mtcapp/customer/getCustmoerIdCard")
    Observable<BaseResponse<Identify>> getIdCard();

    /**
     * 获取驾照信息
     */
    @GET("/api/mtcapp/customer/getCstmDriverLicenseUpload")
    Observable<BaseResponse<DriveBean>> getDriverLicense();

    /**
     * 获取绑定的银行卡
     */
    @GET("/api/mtcapp/customer/getCstmBindBankCardAndUpload")
    Observable<BaseResponse<Bank>> getBindBankCard();

    /**
     * 获取未读消息数
     */
    @GET("/api/mtcapp/message/getUnreadMsgNum")
    Observable<BaseResponse<Integer>> getUnreadMessageCount();

    /**
     * 生成上传token
     */
    @POST("/api/mtcapp/faceUtil/buildUploadToken")
    Observable<BaseResponse<String>> buildUploadToken();

    /**
     * 获取基础信息
     */
    @POST("/api/mtcapp/fdd/getCstmBaseInfo")
    Observable<BaseResponse<CstmIDBean>> getBaseInfo();

    /**
     * 获取附件列表
     */
    @POST("/api/mtcapp/znck/getAttachment")
    Observable<BaseResponse<List<GroupPhotoBean>>> getAttachments();

    /**
     * 获取二要素认证状态
     */
    @GET("api/mtcapp/customerInfo/getTwoAuthStatus")
    Observable<BaseResponse<AuthBean>> getTwoAuthStatus();

    /**
     * 查询四要素
     */
    @POST("api/mtcapp/customerInfo/getSiYaoSuAuth")
    Observable<BaseResponse> getSiYaoSuAuth();

    /**
     * 查询商家信息
     */
    @GET("api/mtcapp/pangusupplier/querySupplierDetailsByID")
    Observable<BaseResponse<SupplierAccountBean>> getSupplierDetails();

    /**
     * 获取担保人展示信息
     */
    @GET("api/mtcapp/customerInfo/queryCstmGuaranteeShow")
    Observable<BaseResponse<ShowInfoBean>> getGuaranteeShow();
}
