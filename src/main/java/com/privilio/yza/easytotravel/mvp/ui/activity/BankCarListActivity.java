/*
 * Hosts the bank-card list screen. It injects its presenter through a generated component and
 * passes the incoming "payType" extra to a new list fragment, which it places in the content
 * container. Message display, activity launch and close are done directly through ArmsUtils and
 * finish(). The loading callbacks are empty.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.di.component.BankCarListComponent;
import com.privilio.yza.easytotravel.di.module.BankCarListModule;
import com.privilio.yza.easytotravel.mvp.contract.GuideContract;
import com.privilio.easytotravel.mvp.presenter.BankCarListPresenter;
import com.privilio.yza.easytotravel.mvp.ui.fragment.BankCarListFragment;

public class BankCarListActivity extends BaseActivity<BankCarListPresenter> implements GuideContract.GuideView {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module receives this activity as its view, so the presenter it builds can call back
        // into this screen.
        BankCarListComponent
                .builder()
                .initialize(appComponent).bankCarListModule(new BankCarListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The pay type is passed on as received. A missing extra yields null, and the fragment
        // gets that null.
        String payType = intent.getStringExtra("payType");

        BankCarListFragment fragment = BankCarListFragment
                .newInstance(payType);
        // replace() drops any fragment already in content_fl. After a re-creation the old fragment
        // is swapped for a new one, not added alongside it.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_fl, fragment)
                .commit();
    }

    @Override
    public void a_(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void a(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void e_() {
        // Used by the presenter's close callback as well as by local code.
        finish();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bank_car_list;
    }

    @Override
    public void b_() {

    }

    @Override
    public void d_() {

    }
}
