package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.ui.fragment.QualitySucFragment;
import com.privilio.yza.easytotravel.mvp.ui.fragment.QualityTestFragment;

/**
 * Host of the qualification test: shows the test form (QualityTestFragment) and, once the form
 * reports a passed test through showResult, the application choices (QualitySucFragment) in its
 * place. A failed test goes to QualityFailActivity from the form itself.
 */
public class QualityTestActivity extends BaseActivity {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_quality_test;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, QualityTestFragment.newInstance())
                    .commit();
        }
    }

    /**
     * The test passed: tells its message and swaps the form for the application choices.
     */
    public void showResult(String message) {
        if (!TextUtils.isEmpty(message)) {
            ArmsUtils.makeText(this, message);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, QualitySucFragment.newInstance())
                .commit();
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }
}
