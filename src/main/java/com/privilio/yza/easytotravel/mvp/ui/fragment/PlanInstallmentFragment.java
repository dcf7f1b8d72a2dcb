/*
 * Shows a page of selectable installment plans. The host's plan list arrives through the arguments
 * bundle, and initData passes it, with the starting firstRate, term and remaining values, to the
 * presenter. The three set…Adapter callbacks attach the selector grids. showSummaryRemaining fills
 * the summary texts and records the chosen package, which the confirm button then posts on the
 * EventBus. setData can change the starting values only if it runs before initData.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.di.component.PlanInstallmentComponent;
import com.privilio.yza.easytotravel.di.module.PlanInstallmentModule;
import com.privilio.yza.easytotravel.mvp.contract.InstallmentSummaryContract;
import com.privilio.yza.easytotravel.mvp.model.entity.PlanInstallmentBean;
import com.privilio.yza.easytotravel.mvp.model.event.PlanDialogEvent;
import com.privilio.easytotravel.mvp.presenter.PlanInstallmentPresenter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.InstallmentRatioAdapter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.InstallmentTermAdapter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.RemainingPayAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;

import org.simple.eventbus.EventBus;

public class PlanInstallmentFragment extends BaseFragment<PlanInstallmentPresenter> implements InstallmentSummaryContract.View2 {

    @BindView(R.id.rv_tr_first_rate)
    RecyclerView rvTrFirstRate;
    @BindView(R.id.rv_month_term)
    RecyclerView rvMonthTerm;
    @BindView(R.id.rv_remaining)
    RecyclerView rvRemaining;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_remaining)
    TextView tvRemaining;

    /**
     * Starting selection values handed to the presenter in initData; they stay 0 unless setData
     * supplied values for tab 0.
     */
    private int firstRate = 0;
    private int term = 0;
    private int remaining = 0;
    /**
     * Replaced by each showSummaryRemaining call and sent unchanged with the confirm event; it is
     * empty until then.
     */
    private HashMap<String, Integer> params = new HashMap<>();
    Unbinder unbinder;
    /**
     * Null until showSummaryRemaining runs; ok() refuses to post while it is null.
     */
    private PlanInstallmentBean.ListTerm.ListRemaining selectedRemaining;//选中的所谓套餐

    private String messageArg;
    private ArrayList<PlanInstallmentBean> planList;

    /**
     * Stores the list as a Serializable under "data", the same key initData reads back, so it
     * travels with the fragment's arguments.
     */
    public static PlanInstallmentFragment newInstance(ArrayList<PlanInstallmentBean> list) {
        PlanInstallmentFragment fragment = new PlanInstallmentFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        PlanInstallmentComponent.builder()
                .initialize(appComponent)
                .planInstallmentModule(new PlanInstallmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_plan_installment, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();

        // With no arguments the presenter is never called, so no grids or summary appear and
        // selectedRemaining stays null.
        if (arguments == null || arguments.isEmpty()) return;

        // Unchecked cast: the value must be the ArrayList stored by newInstance.
        planList = (ArrayList<PlanInstallmentBean>) arguments.get("data");

        // initAdapters runs first, with whatever selection setData stored earlier; values set
        // after this point never reach the adapters.
        mPresenter.initAdapters(firstRate, term, remaining);
        mPresenter.showInstallments(planList);
    }

    @Override
    public void setData(@Nullable Object obj) {
        // Only a Message whose what is 0 is handled; any other object is ignored.
        if (obj != null && obj instanceof Message) {
            Message msg = (Message) obj;
            if (msg.what == 0) {
                // The map's Integer values are unboxed, so a missing "tab" key, or for tab 0 a
                // missing firstRate, term or remaining key, throws NullPointerException. Example:
                // {tab=0, firstRate=2, term=1, remaining=0} sets the fields to 2, 1 and 0, while
                // {tab=1, firstRate=2} leaves them unchanged.
                HashMap<String, Integer> msgObj = (HashMap<String, Integer>) msg.obj;
                if (msgObj.get("tab") == 0) {
                    this.firstRate = msgObj.get("firstRate");
                    this.term = msgObj.get("term");
                    this.remaining = msgObj.get("remaining");
                }
                // Recorded whatever the tab value is.
                messageArg = String.valueOf(msg.arg1);
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and the btn_ok click to the inflated view; onDestroyView
        // releases them through this same unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so the view callbacks below work only between onCreateView
        // and this point.
        unbinder.unbind();
    }

    @Override
    public void setSummaryTermAdapter(InstallmentRatioAdapter adapter) {
        // Four-column grid; all three selectors use the same layout.
        rvTrFirstRate.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvTrFirstRate.setAdapter(adapter);
    }

    @Override
    public void setSummaryDetailAdapter(InstallmentTermAdapter adapter) {
        rvMonthTerm.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvMonthTerm.setAdapter(adapter);
    }

    @Override
    public void setSummaryRemainingAdapter(RemainingPayAdapter adapter) {
        rvRemaining.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvRemaining.setAdapter(adapter);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showSummaryRemaining(PlanInstallmentBean.ListTerm.ListRemaining remaining, HashMap<String, Integer> params) {
        this.params = params;
        this.selectedRemaining = remaining;

        // Each amount is the value followed directly by its unit, with no space.
        tvPay.setText(remaining.getFirstPay() + remaining.getFirstPayUnit());
        tvMonth.setText(remaining.getMonthPay() + remaining.getMonthPayUnit());
        // A last payment of 0 shows "--" instead of an amount.
        if (remaining.getLastPay() == 0) {
            tvRemaining.setText("--");
        } else {
            tvRemaining.setText(remaining.getLastPay() + remaining.getLastPayUnit());
        }
    }

    @OnClick(R.id.btn_ok)
    public void ok() {
        // Covers confirming before any package was shown, such as when initData returned early on
        // missing arguments.
        if (selectedRemaining == null) {
            ArmsUtils.makeText(getActivity(), "暂无灵活分期套餐信息");
            return;
        }
        // Posts the chosen package, a fixed code that differs from the one PlanOneXFragment posts,
        // and the params map received with that package.
        EventBus.getDefault().post(new PlanDialogEvent(selectedRemaining, "05020001", params));
    }
}
