package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.AppUtils;
import com.privilio.yza.easytotravel.app.utils.CheckUtils;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.app.utils.SmsCodeHelper;
import com.privilio.yza.easytotravel.mvp.model.api2.UserApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.UserInfo;
import com.privilio.yza.easytotravel.mvp.model.event.LoginEvent;
import com.privilio.yza.easytotravel.mvp.model.request.BindPramsReq;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * Binds a phone number to a third-party account that has none yet (UserApi.bindThirdParty).
 * LoginActivity opens it with the account's open id ("uid") and platform ("third_party_type": 0
 * Alipay, 1 WeChat, 2 QQ, 3 Weibo); on success the user is signed in as after a login.
 */
public class BindPhoneActivity extends BaseActivity implements com.jess.arms.mvp.c_2 {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @OnClick(R.id.tv_send_code)
    public void sendCode() {
        SmsCodeHelper.send(this, etPhone.getText().toString().trim(), SmsCodeHelper.TYPE_BIND_PHONE, tvSendCode);
    }

    @OnClick(R.id.btn_bind)
    public void bind() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ArmsUtils.makeText(this, "请输入手机号码");
            return;
        }
        if (!CheckUtils.isPhoneNumber(phone)) {
            ArmsUtils.makeText(this, "手机号不合法");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ArmsUtils.makeText(this, "请输入验证码");
            return;
        }
        BindPramsReq pramsReq = new BindPramsReq(getIntent().getStringExtra("uid"),
                getIntent().getIntExtra("third_party_type", -1), phone, code);
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(UserApi.class)
                .bindThirdParty(pramsReq)
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfo>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<UserInfo> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            AppUtils.saveUserInfo(response.getData());
                            EventBus.getDefault().post(new LoginEvent());
                            AppManager.getAppManager().killAll();
                            MainActivity.start(BindPhoneActivity.this);
                        } else {
                            ArmsUtils.makeText(BindPhoneActivity.this, response.getMsg());
                        }
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    public void b_() {
        LoadingDialogHelper.show(this);
    }

    @Override
    public void d_() {
        LoadingDialogHelper.dismiss();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
