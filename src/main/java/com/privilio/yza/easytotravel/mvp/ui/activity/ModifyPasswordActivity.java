/*
 * Lets the user change their password by typing the old password, a new one, and the new one
 * again. Empty fields and a mismatch between the two new entries are rejected on screen. Otherwise
 * the activity itself calls the change-password endpoint for the stored customer id. On success it
 * returns result code 200 and closes; on failure it shows the server message in a dialog. b_ and
 * d_ show and dismiss a shared loading dialog, and the forget link opens ResetPasswordActivity.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.model.api2.CustomerInfoApi;
import com.privilio.yza.easytotravel.mvp.model.db.dao.UserInfoDao;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.EmptyResult;
import com.privilio.yza.easytotravel.mvp.ui.widget.SingleButtonInformDialog;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ModifyPasswordActivity extends BaseActivity implements com.jess.arms.mvp.c_2 {
    @BindView(R.id.et_old)
    EditText etOld;
    @BindView(R.id.et_new)
    EditText etNew;
    @BindView(R.id.et_re_new)
    EditText etReNew;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_modify_password;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @OnClick(R.id.tv_forget)
    public void forget() {
        ArmsUtils.startActivity(new Intent(this,ResetPasswordActivity.class));
    }

    @OnClick(R.id.btn_confirm)
    public void confirm() {
        // Trimming makes whitespace-only input count as empty, and leading or trailing spaces are
        // never part of the password that is sent.
        String old=etOld.getText().toString().trim();
        String neW=etNew.getText().toString().trim();
        String reNew=etReNew.getText().toString().trim();
        // The checks run in field order and each returns before any request is made, so only the
        // first problem is reported per tap.
        if (TextUtils.isEmpty(old)){
            ArmsUtils.makeText(this,"请输入旧密码");
            return;
        }
        if (TextUtils.isEmpty(neW)){
            ArmsUtils.makeText(this,"请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(reNew)){
            ArmsUtils.makeText(this,"请再次输入旧密码");
            return;
        }
        // The comparison is exact and case-sensitive on the trimmed strings, so "abc" and "ABC"
        // are rejected as different.
        if (!reNew.equals(neW)){
            ArmsUtils.makeText(this,"两次输输入密码不相同");
            return;
        }
        // The request sends the customer id from the stored user info, the old password, and
        // reNew. reNew is known to equal neW at this point because of the check above.
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(CustomerInfoApi.class)
                .changePassword(UserInfoDao.getUserInfo().getCstmId(),old,reNew)
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<Object>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()){

                    @Override
                    public void onNext(Object o) {
                        // The subscriber is typed as Object, so this cast is unchecked; a body
                        // that is not a BaseResponse would throw ClassCastException here. Network
                        // and parse errors go to the rxErrorHandler instead of onNext.
                        BaseResponse<EmptyResult> response= (BaseResponse<EmptyResult>) o;
                        if (response.isSuccess()){
                            // The result code is the literal 200, not RESULT_OK, so a caller has
                            // to test for 200 to detect success.
                            setResult(200);
                            finish();
                            // finish() only asks the activity to close, so this line still runs
                            // and the toast uses the activity as its context.
                            ArmsUtils.makeText(ModifyPasswordActivity.this,response.getMsg());
                        }else {
                            // On a rejected change the screen stays open with the fields intact,
                            // so the user can correct them and retry.
                            new SingleButtonInformDialog(ModifyPasswordActivity.this,response.getMsg()).show();
                        }
                    }
                });
    }

    @Override
    public void b_() {
        LoadingDialogHelper.show(this);
    }

    @Override
    public void d_() {
        LoadingDialogHelper.dismiss();
    }

    /**
     * The remaining view callbacks are empty, and no component is built, so this screen has no
     * injected presenter.
     */
    @Override
    public void a(@NonNull Intent intent) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void a_(@NonNull String message) {

    }

    @Override
    public void e_() {

    }
}
