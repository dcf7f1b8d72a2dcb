/*
 * Fragment that inflates fragment_bind_bank_card and gets its BindBankCardPresenter through
 * BindBankCardComponent, passing itself to the BindBankCardModule it builds. Apart from the layout
 * and the injection, every view callback and initData has an empty body, so the screen shows the
 * layout with no data loaded.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.di.component.BindBankCardComponent;
import com.privilio.yza.easytotravel.di.module.BindBankCardModule;
import com.privilio.yza.easytotravel.mvp.contract.WalletContract;
import com.privilio.easytotravel.mvp.presenter.BindBankCardPresenter;

public class BindBankCardFragment extends BaseFragment<BindBankCardPresenter> implements WalletContract.WalletView {

    /**
     * Creates the fragment with no arguments; nothing in this class reads arguments.
     */
    public static BindBankCardFragment newInstance() {
        BindBankCardFragment fragment = new BindBankCardFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The component is built from the app-wide AppComponent plus a module that holds this
        // fragment, and inject(this) then runs the injection that sets the presenter.
        BindBankCardComponent.builder()
                .appComponent(appComponent)
                .bindBankCardModule(new BindBankCardModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the caller returns this view; container only supplies
        // layout parameters.
        return inflater.inflate(R.layout.fragment_bind_bank_card, container, false);
    }

    @Override
    public void a(@NonNull Intent intent) {

    }

    @Override
    public void a_(@NonNull String message) {

    }

    @Override
    public void setData(@Nullable Object data) {


    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }


    @Override
    public void e_() {

    }

    @Override
    public void b_() {

    }

    @Override
    public void d_() {

    }

}
