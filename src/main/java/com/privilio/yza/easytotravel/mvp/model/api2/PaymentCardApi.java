/*
 * Declares the Retrofit endpoints for payment cards and identity documents. These cover saving
 * bank and credit cards, ID cards and driver licences, sending and checking SMS codes for card
 * signing, and pre-binding, confirming and abolishing cards. They also cover balance payment
 * requests, OCR of uploaded photos, face and real-name checks, bank and bound-card lists, card-bin
 * lookup and upload tokens. The verify and confirm methods return StatusResponse instead of
 * BaseResponse, so callers read those results through a different type. Bank, Credit, Identify and
 * DriveBean are posted here and also returned by the get methods of the customer-info interface.
 * Changing any of those classes affects both directions.
 */
package com.privilio.yza.easytotravel.mvp.model.api2;

import com.privilio.yza.easytotravel.mvp.model.entity.AllBankBean;
import com.privilio.yza.easytotravel.mvp.model.entity.Bank;
import com.privilio.yza.easytotravel.mvp.model.entity.BankBean;
import com.privilio.yza.easytotravel.mvp.model.entity.BankCardBean;
import com.privilio.yza.easytotravel.mvp.model.entity.BankCardInfo;
import com.privilio.yza.easytotravel.mvp.model.entity.BankNum;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.CommercialSignRespVO;
import com.privilio.yza.easytotravel.mvp.model.entity.Credit;
import com.privilio.yza.easytotravel.mvp.model.entity.DriverBean;
import com.privilio.yza.easytotravel.mvp.model.entity.Identify;
import com.privilio.yza.easytotravel.mvp.model.entity.IdentifyBean;
import com.privilio.yza.easytotravel.mvp.model.entity.KuaiQianBankCardBean;
import com.privilio.yza.easytotravel.mvp.model.entity.PreBindCardResult;
import com.privilio.yza.easytotravel.mvp.model.entity.PrePayResult;
import com.privilio.yza.easytotravel.mvp.model.entity.StatusResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.UmapySendMsgReqVO;
import com.privilio.yza.easytotravel.mvp.model.entity.UmpayVerifySmsCodeReqVO;
import com.privilio.yza.easytotravel.mvp.model.entity.User;
import com.privilio.yza.easytotravel.mvp.model.entity.VerifyBean;
import com.privilio.yza.easytotravel.mvp.model.request.BaoFooAblishCardReqVO;
import com.privilio.yza.easytotravel.mvp.model.request.BaoFooConfirmBindCardReqVO;
import com.privilio.yza.easytotravel.mvp.model.request.BaoFooPreBindCardReqVO;
import com.privilio.yza.easytotravel.mvp.model.request.BaoFooReadyPayReqVO;
import com.privilio.yza.easytotravel.mvp.model.request.DriveBean;
import com.privilio.yza.easytotravel.mvp.model.request.KuaiqianSendMsgReqVO;
import com.privilio.yza.easytotravel.mvp.model.request.KuaiqianVerifySmsCodeReqVO;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PaymentCardApi {
    String GITHUB_ACCEPT_HEADER = "Accept: application/vnd.github.v3+json";

    /**
     * 添加新银行卡
     */
    @POST("/api/mtcapp/customer/updateCstmBindCardAndUpload")
    Observable<BaseResponse<Object>> updateBankCard(@Body Bank beanRequest);

    /**
     * 获取一证通验证码
     */
    @POST("/api/mtcapp/customer/sendThirdPayVrerify")
    Observable<BaseResponse<VerifyBean>> sendThirdPayVerify(@Body BankNum beanRequest);

    /**
     * 添加新信用卡
     */
    @POST("/api/mtcapp/customer/updateCstmCreditCard")
    Observable<BaseResponse<String>> updateCreditCard(@Body Credit beanRequest);

    /**
     * 添加证件
     */
    @POST("/api/mtcapp/customer/addCustmoerIdCard")
    Observable<BaseResponse> addIdCard(@Body Identify beanRequest);

    /**
     * 获取联动优势签约银行卡验证码
     */
    @POST("/api/mtcapp/umpay/sendMsg")
    Observable<BaseResponse<CommercialSignRespVO>> sendUmpaySms(@Body UmapySendMsgReqVO beanRequest);

    /**
     * 校验联动优势签约银行卡验证码
     */
    @POST("/api/mtcapp/umpay/verifySmsCode")
    Observable<StatusResponse> verifyUmpaySmsCode(@Body UmpayVerifySmsCodeReqVO beanRequest);

    /**
     * 废除宝付卡
     */
    @POST("/api/mtcapp/baofoo/abolishCard")
    Observable<BaseResponse> abolishBaoFooCard(@Body BaoFooAblishCardReqVO beanRequest);

    /**
     * 确认应答绑卡接口
     */
    @POST("/api/mtcapp/baofoo/confirmBindCard")
    Observable<StatusResponse> confirmBaoFooBindCard(@Body BaoFooConfirmBindCardReqVO beanRequest);


    /**
     * 预绑卡接口
     */
    @POST("/api/mtcapp/baofoo/preBindCard")
    Observable<BaseResponse<PreBindCardResult>> preBindBaoFooCard(@Body BaoFooPreBindCardReqVO beanRequest);

    /**
     * 余额支付申请
     */
    @POST("/api/mtcapp/baofoo/readyPay")
    Observable<BaseResponse<PrePayResult>> getBaoFooPrePay(@Body BaoFooReadyPayReqVO beanRequest);

    /**
     * 余额支付申请
     */
    @POST("/api/mtcapp/baofoo/readyPay")
    Observable<BaseResponse<PrePayResult>> readyBaoFooPay(@Body BaoFooReadyPayReqVO beanRequest);

    /**
     * 更新驾照信息
     */
    @POST("/api/mtcapp/customer/updateCstmDriverLicenseUpload")
    Observable<BaseResponse<String>> updateDriverLicense(@Body DriveBean beanRequest);

    /**
     * 获取快钱签约银行卡验证码
     */
    @POST("/api/mtcapp/kuaiqian/sendMsg")
    Observable<BaseResponse<String>> sendKuaiqianSms(@Body KuaiqianSendMsgReqVO beanRequest);

    /**
     * 校验快钱签约银行卡验证码
     */
    @POST("/api/mtcapp/kuaiqian/verifySmsCode")
    Observable<StatusResponse> verifyKuaiqianSmsCode(@Body KuaiqianVerifySmsCodeReqVO beanRequest);

    /**
     * 添加车辆图片
     */
    @FormUrlEncoded
    @POST("/api/mtcapp/order/addCarPic")
    Observable<BaseResponse<Object>> addCarPic(@Field("url") String url);

    /**
     * ocr身份识别
     */
    @GET("/api/mtcapp/customer/ocrLincense")
    Observable<BaseResponse<IdentifyBean>> ocrIdentifyLicense(@Query("photo") String photo, @Query("type") int type);


    /**
     * ocr获取驾驶证信息
     */
    @GET("/api/mtcapp/customer/ocrLincense")
    Observable<BaseResponse<DriverBean>> ocrDriverLicense(@Query("photo") String photo, @Query("type") int type);

    /**
     * ocr获取银行卡信息
     */
    @GET("/api/mtcapp/customer/ocrLincense")
    Observable<BaseResponse<BankBean>> ocrBankCard(@Query("photo") String photo, @Query("type") int type);

    /**
     * 人脸验证V2
     */
    @FormUrlEncoded
    @POST("/api/mtcapp/order/faceRecognitionV2")
    Observable<BaseResponse> verifyFaceRecognitionV2(@Field("biz_token") String token, @Field("meglive_data") String data);

    /**
     * 人脸验证V1
     */
    @FormUrlEncoded
    @POST("/api/mtcapp/order/faceRecognition")
    Observable<BaseResponse> verifyFaceRecognition(@Field("url") String url);

    /**
     * 实名认证
     */
    @FormUrlEncoded
    @POST("/api/mtcapp/fdd/realNameByFdd")
    Observable<BaseResponse> realNameAuthByFdd(@Field("name") String name,
                                               @Field("idCard") String idCard,
                                               @Field("tel") String tel,
                                               @Field("version") String version,
                                               @Field("applyNo") String applyNo);

    /**
     * 获取所有银行卡
     */
    @GET("/api/mtcapp/customer/listBankCard")
    Observable<BaseResponse<List<AllBankBean>>> getBankCardList();

    /**
     * 获取宝付支持的所有银行
     */
    @GET("/api/mtcapp/baofoo/getBanks")
    Observable<BaseResponse<List<AllBankBean>>> getBaoFooBanks();

    /**
     * 获取宝付已绑卡列表
     */
    @GET("/api/mtcapp/baofoo/getBankCars")
    Observable<BaseResponse<ArrayList<BankCardBean>>> getBaoFooBankCards();

    /**
     * 获取联动优势支持的所有银行
     */
    @GET("/api/mtcapp/umpay/getBanks")
    Observable<BaseResponse<List<AllBankBean>>> getUmpayBanks();

    /**
     * 获取联动优势已绑定银行卡
     */
    @GET("/api/mtcapp/umpay/getBankCars")
    Observable<BaseResponse<List<BankCardBean>>> getUmpayBankCards();

    /**
     * 获取快钱所有银行卡
     */
    @GET("/api/mtcapp/kuaiqian/getBanks")
    Observable<BaseResponse<List<AllBankBean>>> getKuaiqianBanks();

    /**
     * 获取快钱已绑定银行卡
     */
    @GET("/api/mtcapp/kuaiqian/getBankCars")
    Observable<BaseResponse<ArrayList<KuaiQianBankCardBean>>> getKuaiqianBankCards();

    /**
     * 查询快钱卡bin
     */
    @GET("/api/mtcapp/kuaiqian/queryCardInfo")
    Observable<BaseResponse<BankCardInfo>> queryKuaiqianCardInfo(@Query("cardNO") String cardNo);

    /**
     * 生成七牛云上传token
     */
    @POST("/api/mtcapp/qiniuoss/buildUploadToken")
    Observable<BaseResponse<String>> buildQiniuUploadToken();

    /**
     * 获取 GitHub 用户列表
     */
    @GET("/users")
    @Headers(GITHUB_ACCEPT_HEADER)
    Observable<List<User>> getGithubUsers(@Query("since") int since,
                                          @Query("per_page") int perPage);
}
