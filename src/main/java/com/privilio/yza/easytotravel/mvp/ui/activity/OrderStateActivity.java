/*
 * Shows a fixed status layout whose check button opens ApplyActivity and then finishes this
 * screen, so going back does not return here. It loads no data. The message and intent callbacks
 * check their argument for null before passing it on.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.yza.easytotravel.R;

public class OrderStateActivity extends BaseActivity implements com.jess.arms.mvp.c_2 {


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_state_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }


    @Override
    public void a_(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void e_() {
        finish();
    }

    @OnClick(R.id.btn_check)
    void check() {

        // The new screen is started before finish, so the user moves straight to ApplyActivity.
        startActivity(new Intent(this, ApplyActivity.class));

        finish();
    }

    @Override
    public void b_() {
    }

    @Override
    public void d_() {
    }

    @Override
    public void a(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }
}
