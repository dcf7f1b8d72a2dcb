/*
 * Runs the login screen: password login, and third-party login through WeChat, QQ, Weibo or
 * Alipay. A password login goes from login to loginWithPassword. WeChat, QQ and Weibo go from
 * thirdLogin to the Umeng getPlatformInfo call, then to authListener and thirdPartyLogin. Alipay
 * goes from thirdLogin to alipayLogin, then a background AuthTask, then handler, then
 * thirdPartyLogin. thirdPartyType is set on each third-party click and read later by goBindPhone,
 * so it must be set before any third-party request goes out. Any successful login saves the user,
 * clears the activity stack and opens MainActivity; a refused third-party login opens phone
 * binding instead.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.EcarApplication;
import com.privilio.yza.easytotravel.app.utils.AppUtils;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.model.api2.UserApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.UserInfo;
import com.privilio.yza.easytotravel.mvp.model.request.ThirdLoginPramsReq;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements com.jess.arms.mvp.c_2 {
    /**
     * Message.what the Alipay worker thread uses when AuthTask returns a non-empty result; -1 is
     * sent for an empty one.
     */
    private static final int ALIPAY_MESSAGE = 1;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.config_host_btn)
    View configHostBtn;
    /**
     * Built in initData with the no-argument constructor, so it runs on the looper of the thread
     * that called initData. It carries the Alipay result off the worker thread started in
     * alipayLogin, so that the toast and thirdPartyLogin run there.
     */
    private Handler handler;
    /**
     * Umeng entry point, configured in initData; thirdLogin uses it for WeChat, QQ and Weibo, and
     * onActivityResult forwards results to it.
     */
    private UMShareAPI shareApi;
    /**
     * Code of the last third-party button pressed: 0 Alipay, 1 WeChat, 2 QQ, 3 Weibo, and -1 until
     * one is pressed. getShareMedia maps it to a platform, and goBindPhone passes it on unchanged.
     */
    private int thirdPartyType = -1;

    /**
     * The context only builds the intent; the launch itself goes through ArmsUtils.startActivity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        ArmsUtils.startActivity(intent);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ZhugeSDK.getInstance().track(this, "进入登录界面");
        UMShareConfig shareConfig = new UMShareConfig();
        // Set before the config is attached, so every getPlatformInfo call made from thirdLogin
        // asks for authorization again.
        shareConfig.isNeedAuthOnGetUserInfo(true);
        shareApi = UMShareAPI.get(this);
        shareApi.setShareConfig(shareConfig);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Sent by the Alipay worker when AuthTask gives back no "result" entry.
                    case -1:
                        ArmsUtils.makeText(LoginActivity.this, "授权取消");
                        break;
                    case ALIPAY_MESSAGE:
                        String p = (String) msg.obj;
                        // Splits the result into key=value pairs on '&' and then '='. For example,
                        // "k1=v1&alipay_open_id=abc" fills the map with k1→v1 and
                        // alipay_open_id→abc, and thirdPartyLogin receives "abc". An empty result
                        // is ignored without a message.
                        if (!TextUtils.isEmpty(p)) {
                            String[] ary = p.split("&");
                            Map<String, String> map = new HashMap<>();
                            for (int i = 0; i < ary.length; i++) {
                                String value = ary[i];
                                String[] xx = value.split("=");
                                map.put(xx[0], xx[1]);
                            }
                            String uid = map.get("alipay_open_id");
                            thirdPartyLogin(uid);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        // The host-config button is visible only when HostConfig.isDebugMode() is true; otherwise
        // it is GONE and configHost cannot be clicked.
        configHostBtn.setVisibility(HostConfig.isDebugMode() ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.tv_register)
    public void register() {
        ZhugeSDK.getInstance().track(this, "点击去注册");
        ArmsUtils.startActivity(new Intent(this, RegisterActivity.class));
    }

    @OnClick(R.id.tv_forget)
    public void codeLogin() {
        ZhugeSDK.getInstance().track(this, "点击忘记密码");
        ArmsUtils.startActivity(new Intent(this, ResetPasswordActivity.class));
    }

    /**
     * Reached when the server refuses a third-party login. It passes the platform uid and
     * thirdPartyType to BindPhoneActivity. This activity is not finished, so going back returns
     * here.
     */
    private void goBindPhone(String uid) {
        Intent intent = new Intent(this, BindPhoneActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("third_party_type", thirdPartyType);
        startActivity(intent);
    }

    @Override
    public void a(@NonNull Intent intent) {

    }

    /**
     * Left empty: each request method pulls its Retrofit service straight from the app component
     * instead of using injection.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void b_() {
        // Shows the loading dialog again through LoadingDialogHelper.reshow; d_ below dismisses
        // it.
        LoadingDialogHelper.reshow(this);
    }

    @Override
    public void d_() {
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void a_(@NonNull String message) {

    }

    @Override
    public void e_() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng needs the result forwarded here so that authorization finishing in another app
        // reaches authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.weibo_login_iv, R.id.qq_login_iv, R.id.wechat_login_iv, R.id.alipay_login_iv})
    public void thirdLogin(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.wechat_login_iv:
                thirdPartyType = 1;
                break;
            case R.id.qq_login_iv:
                thirdPartyType = 2;
                break;
            case R.id.weibo_login_iv:
                thirdPartyType = 3;
                break;
            case R.id.alipay_login_iv:
                thirdPartyType = 0;
                alipayLogin();
                return;
            default:
                return;
        }
        // Only codes 1 to 3 reach here; for example, the QQ button sets 2, which getShareMedia
        // turns into SHARE_MEDIA.QQ.
        shareApi.getPlatformInfo(this, getShareMedia(thirdPartyType), authListener);
    }


    @OnClick(R.id.btn_login)
    public void login() {
        // Both values are trimmed, so whitespace-only input counts as empty and the trimmed
        // password is what gets sent. The account is checked first, so if both fields are empty
        // only the phone prompt shows.
        String account = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ArmsUtils.makeText(this, "请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ArmsUtils.makeText(this, "请输入密码");
            return;
        }
        loginWithPassword(account, password);
    }



    /**
     * Receives the Umeng result for WeChat, QQ and Weibo; onStart does nothing.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> data) {
            // A null data map is ignored with no message. A map without a uid shows a failure
            // toast instead of calling thirdPartyLogin.
            if (data != null) {
                String uid = data.get("uid");
                if (!TextUtils.isEmpty(uid)) {
                    thirdPartyLogin(uid);
                } else {
                    ArmsUtils.makeText(getApplicationContext(), "获取用户标志失败 " + share_media.b());
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Errors and cancels only show a toast; thirdPartyType keeps its value until the next
            // button press.
            Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();
        }
    };

    @OnClick(R.id.login_close_iv)
    public void close() {
        finish();
    }

    /**
     * First fetches the Alipay auth string from the server. A non-success response shows the
     * server message; a success with null data does nothing.
     */
    private void alipayLogin() {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(UserApi.class).getAliAuth()
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            if (response.getData() != null) {
                                String authInfo = response.getData();
                                Runnable authRunnable = () -> {// 构造AuthTask 对象
                                    AuthTask authTask = new AuthTask(LoginActivity.this);
                                    // 调用授权接口，获取授权结果
                                    Map<String, String> result = authTask.authV2(authInfo, true);
                                    // Only the "result" entry of the SDK map is passed on. Posting
                                    // through handler moves the work back to the handler's thread.
                                    String ret = result.get("result");
                                    if (!TextUtils.isEmpty(ret)) {
                                        Message message = new Message();
                                        message.what = ALIPAY_MESSAGE;
                                        message.obj = ret;
                                        b.a.b_2.b(LoginActivity.this.TAG, ret);
                                        handler.sendMessage(message);
                                    } else {
                                        handler.sendEmptyMessage(-1);
                                    }
                                };
                                // 必须异步调用
                                Thread authThread = new Thread(authRunnable);
                                authThread.start();
                            }
                        } else {
                            ArmsUtils.makeText(LoginActivity.this, response.getMsg());
                        }
                    }
                });

    }

    /**
     * Inverse of the codes set in thirdLogin. Any code outside 0 to 3, including the initial -1,
     * returns null.
     */
    private SHARE_MEDIA getShareMedia(int thirdPartyType) {
        SHARE_MEDIA _media;
        switch (thirdPartyType) {
            case 0:
                _media = SHARE_MEDIA.ALIPAY;
                break;
            case 1:
                _media = SHARE_MEDIA.WEIXIN;
                break;
            case 2:
                _media = SHARE_MEDIA.QQ;
                break;
            case 3:
                _media = SHARE_MEDIA.SINA;
                break;
            default:

                return null;
        }
        return _media;
    }

    /**
     * Called from authListener and from the Alipay branch of handler. A success carrying data logs
     * the user in, and a success with null data does nothing. Any non-success response sends the
     * same uid to phone binding. Network failures go to the rxErrorHandler instead and never reach
     * goBindPhone.
     */
    public void thirdPartyLogin(String uid) {
        ThirdLoginPramsReq pramsReq = new ThirdLoginPramsReq(uid);
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(UserApi.class)
                .setThirdPartyLogin(pramsReq)
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfo>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<UserInfo> response) {
                        if (response.isSuccess()) {
                            if (response.getData() != null) {
                                AppUtils.saveUserInfo(response.getData());
                                // AppManager clears its activity stack before MainActivity opens,
                                // so pressing back from the main screen does not return to login.
                                AppManager.getAppManager().killAll();
                                MainActivity.start(LoginActivity.this);
                            }
                        } else {
                            goBindPhone(uid);
                        }
                    }
                });
    }
     /**
      * Sends the trimmed account and password with an empty third argument. Success and failure
      * both report to the analytics SDK before the user sees the outcome.
      */
     private void loginWithPassword(String account, String password) {

        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(UserApi.class).login(account, password, "")
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfo>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<UserInfo> response) {
                        if (response.isSuccess()) {
                            if (response.getData() != null) {
                                UserInfo userInfo = response.getData();
                                // The analytics profile is keyed by the phone number. A sex of 1
                                // is recorded as 男 and any other value as 女, and 城市 is filled from
                                // EcarApplication.getChannel(). A JSONException is only printed,
                                // so login still goes on.
                                try {
                                    JSONObject properties = new JSONObject();
                                    properties.put("ID", String.valueOf(userInfo.getCstmId()));
                                    properties.put("手机号", userInfo.getTel());
                                    properties.put("性别", userInfo.getSex() == 1 ? "男" : "女");
                                    properties.put("昵称", userInfo.getNickName());
                                    properties.put("城市", EcarApplication.getChannel());
                                    properties.put("name", userInfo.getNickName());
                                    ZhugeSDK.getInstance().identify(LoginActivity.this, userInfo.getTel(), properties);
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("手机号", userInfo.getTel());
                                    ZhugeSDK.getInstance().track(LoginActivity.this, "登录成功", jsonObject);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Same ending as thirdPartyLogin: save the user, clear the stack,
                                // open MainActivity.
                                AppUtils.saveUserInfo(userInfo);
                                AppManager.getAppManager().killAll();
                                MainActivity.start(LoginActivity.this);
                            }
                        } else {
                            // The server message is both tracked and shown; the input fields keep
                            // their text so the user can retry.
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("登录失败", response.getMsg());
                                ZhugeSDK.getInstance().track(LoginActivity.this, "登录失败", jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            ArmsUtils.makeText(LoginActivity.this, response.getMsg());
                        }
                    }
                });
    }
    @OnClick(R.id.config_host_btn)
    public void configHost() {
        // Only reachable when configHostBtn is visible, which initData allows only in debug mode.
        ArmsUtils.startActivity(TestConfigActivity.class);
    }
}
