/*
 * Checks the registration form on the device in a fixed order before any request is made, then
 * sends the SMS code or the registration through helpers and the user API. The first failing check
 * shows its message and stops, so only one error appears at a time. b_ and d_ show and close a
 * loading dialog.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.CheckUtils;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.app.utils.SmsCodeHelper;
import com.privilio.yza.easytotravel.mvp.model.api2.UserApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.H5Bean;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Registers a new account with phone, SMS code and password once the agreement is accepted
 * (UserApi.register). The server answers with the new customer id only, so on success the screen
 * closes and the user signs in on LoginActivity.
 */
public class RegisterActivity extends BaseActivity implements com.jess.arms.mvp.c_2 {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @OnClick(R.id.tv_send_code)
    public void sendCode() {
        // The phone is trimmed but not checked here; the send-code view is handed over with it.
        SmsCodeHelper.send(this, etPhone.getText().toString().trim(), SmsCodeHelper.TYPE_REGISTER, tvSendCode);
    }

    @OnClick(R.id.tv_agreement)
    public void agreement() {
        WebViewActivity.start(this, new H5Bean(false, "注册协议", "", "https://erp.example/h5/agreement", ""));
    }

    @OnClick(R.id.btn_register)
    public void register() {
        // All three inputs are trimmed first, so spaces around a password do not count: " 12345 "
        // becomes "12345", five characters, and is rejected.
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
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
        if (TextUtils.isEmpty(password)) {
            ArmsUtils.makeText(this, "请输入密码");
            return;
        }
        // Only the length is checked; six characters or more pass.
        if (password.length() < 6) {
            ArmsUtils.makeText(this, "密码不能少于6位");
            return;
        }
        // The agreement is checked last, once every field check has passed.
        if (!cbAgreement.isChecked()) {
            ArmsUtils.makeText(this, "请阅读并同意注册协议");
            return;
        }
        // downloadSource 0: no store channel is known in this build.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(UserApi.class)
                .register(phone, password, code, 0)
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Integer>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        // The returned id is not used. Success only closes the screen, and a
                        // refusal keeps the form filled for another try. Network errors reach only
                        // the shared error handler, as onError is not overridden.
                        if (response.isSuccess()) {
                            ArmsUtils.makeText(RegisterActivity.this, "注册成功，请登录");
                            finish();
                        } else {
                            ArmsUtils.makeText(RegisterActivity.this, response.getMsg());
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
        // Shows the shared loading dialog.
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
