/*
 * Lists the paid records of one order, whose id arrives as the "bizId" argument from newInstance.
 * Dagger injects PaidPresenter; initData asks it to build the adapter and then to load the list.
 * setAdapter installs whatever adapter it is given in a vertical list, and showPaidMessage shows
 * text as a toast. A PayEvent from EventBus that is flagged toFragment reloads the same order.
 * Views are bound with ButterKnife in onCreateView and released in onDestroyView.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.di.component.DaggerPaidFragmentComponent;
import com.privilio.yza.easytotravel.di.module.PaidModule;
import com.privilio.yza.easytotravel.mvp.contract.PaidListContract;
import com.privilio.yza.easytotravel.mvp.model.event.PayEvent;
import com.privilio.easytotravel.mvp.presenter.PaidPresenter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.PaidRecordAdapter;

import org.simple.eventbus.Subscriber;

/**
 * ================================================
 * 对应订单 已支付记录
 */
public class PaidFragment extends BaseFragment<PaidPresenter> implements PaidListContract.View {

    @BindView(R.id.rv)
    RecyclerView rv;


    /**
     * Order id read in initData and reused by getPayStatus for reloads.
     */
    private String bizId;
    Unbinder unbinder;

    public static PaidFragment newInstance(String bizId) {
        PaidFragment fragment = new PaidFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bizId", bizId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerPaidFragmentComponent
                .builder()
                .initialize(appComponent)
                .paidModule(new PaidModule(this))
                .build()
                .injectFragment(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_paid, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance.
        bizId = getArguments().getString("bizId");
        // With a null or empty id, a toast is shown and neither the adapter nor the list is set
        // up.
        if (TextUtils.isEmpty(bizId)) {
            ArmsUtils.makeText(getContext(), "对应订单id为空");
            return;
        }
        mPresenter.initAdapter();
        mPresenter.loadPaidList(bizId);
    }

    @Subscriber
    private void getPayStatus(PayEvent event) {
        // Only events flagged for this fragment trigger a reload; all others are ignored.
        if (event.toFragment) {
            mPresenter.loadPaidList(bizId);
        }
    }


    @Override
    public void a_(@NonNull String message) {
        // This override and the next one reject null before showing a snackbar or starting an
        // activity.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void a(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }


    /**
     * 显示错误以提示
     */
    @Override
    public void showPaidMessage(String msg) {
        ArmsUtils.makeText(getActivity(), msg);
    }

    @Override
    public void setAdapter(PaidRecordAdapter adapter) {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the view returned by the base class, and the Unbinder is kept for
        // onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown, so rv is set to null once the view is gone.
        unbinder.unbind();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void b_() {

    }

    @Override
    public void d_() {

    }

    @Override
    public void e_() {

    }
}
