/*
 * Shows why the test failed and lets the user either start it over or leave. The message comes
 * only from the launching intent and is read once in initData.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.privilio.yza.easytotravel.R;

/**
 * The qualification test did not pass: shows the reason given under the "msg" extra and offers
 * to take the test again.
 */
public class QualityFailActivity extends BaseActivity {

    @BindView(R.id.tv_msg)
    TextView tvMsg;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_quality_fail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String msg = getIntent().getStringExtra("msg");
        // A null or empty message keeps the text the layout gives tv_msg.
        if (!TextUtils.isEmpty(msg)) {
            tvMsg.setText(msg);
        }
    }

    @OnClick(R.id.btn_ok)
    public void retry() {
        // Opens a fresh test, then closes this screen, so going back from the new test does not
        // land here again.
        startActivity(new Intent(this, QualityTestActivity.class));
        finish();
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }
}
