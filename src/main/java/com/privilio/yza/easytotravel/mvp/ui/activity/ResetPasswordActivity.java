/*
 * Checks the reset form on the device and sends the phone, SMS code and new password to the
 * server; a success closes the screen. The checks run in a fixed order and stop at the first
 * failure with its own message. b_ and d_ show and close a loading dialog.
 */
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
import com.jess.arms.utils.ArmsUtils;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.CheckUtils;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.app.utils.SmsCodeHelper;
import com.privilio.yza.easytotravel.mvp.model.api2.CustomerInfoApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.EmptyResult;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Sets a new password for a forgotten one with the phone and an SMS code
 * (CustomerInfoApi.resetPassword); opened from LoginActivity and ModifyPasswordActivity, and
 * closed again once the server accepts it.
 */
public class ResetPasswordActivity extends BaseActivity implements com.jess.arms.mvp.c_2 {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_password)
    EditText etPassword;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_reset_password;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @OnClick(R.id.tv_send_code)
    public void sendCode() {
        // Uses the reset-password code type, not the register one, with the trimmed phone and the
        // send-code view.
        SmsCodeHelper.send(this, etPhone.getText().toString().trim(), SmsCodeHelper.TYPE_RESET_PASSWORD, tvSendCode);
    }

    @OnClick(R.id.btn_confirm)
    public void confirm() {
        // Trimmed like the register form, so surrounding spaces never count toward the
        // six-character minimum.
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ArmsUtils.makeText(this, "请输入手机号码");
            return;
        }
        // The format is checked only once the phone is known to be non-empty.
        if (!CheckUtils.isPhoneNumber(phone)) {
            ArmsUtils.makeText(this, "手机号不合法");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ArmsUtils.makeText(this, "请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ArmsUtils.makeText(this, "请输入新密码");
            return;
        }
        // Six characters or more pass: "12345" is rejected, "123456" accepted.
        if (password.length() < 6) {
            ArmsUtils.makeText(this, "密码不能少于6位");
            return;
        }
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(CustomerInfoApi.class)
                .resetPassword(phone, code, password)
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<EmptyResult>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<EmptyResult> response) {
                        // Note that this request takes phone, code, then password, unlike
                        // register. A success leaves the screen; a refusal shows the server's
                        // message and keeps what was typed. Network errors reach only the shared
                        // error handler.
                        if (response.isSuccess()) {
                            ArmsUtils.makeText(ResetPasswordActivity.this, "密码重置成功");
                            finish();
                        } else {
                            ArmsUtils.makeText(ResetPasswordActivity.this, response.getMsg());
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
