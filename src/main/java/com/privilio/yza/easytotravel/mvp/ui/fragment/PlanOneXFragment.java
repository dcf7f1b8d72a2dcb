/*
 * Shows a page of selectable OneX plans. The plan list arrives through the arguments bundle, and
 * initData passes it, with the starting firstRate, to the presenter. setPlanOneXAdapter attaches
 * the grid, and showPlanOneXItem fills the summary texts and records the chosen item. The confirm
 * button posts that item on the EventBus. setData changes the starting value only when it runs
 * before initData and carries tab 1.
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
import butterknife.OnClick;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.di.component.PlanOneXComponent;
import com.privilio.yza.easytotravel.di.module.PlanOneXModule;
import com.privilio.yza.easytotravel.mvp.contract.PlanOneXContract;
import com.privilio.yza.easytotravel.mvp.model.entity.PlanOneXBean;
import com.privilio.yza.easytotravel.mvp.model.event.PlanDialogEvent;
import com.privilio.easytotravel.mvp.presenter.PlanOneXPresenter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.PayRatioAdapter2;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.simple.eventbus.EventBus;

public class PlanOneXFragment extends BaseFragment<PlanOneXPresenter> implements PlanOneXContract.View2 {

    @BindView(R.id.tv_pay)
    TextView tvPay;//首付金额
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_term)
    TextView tvTerm;//多少期
    @BindView(R.id.rv_first_rate)
    RecyclerView rvFirstRate;
    @BindView(R.id.tv_one_x_term)
    TextView tvOneXTerm;//先用一年多少期
    @BindView(R.id.tv_one_x_last_money)
    TextView tvOneXLastMoney;

    /**
     * Starting value handed to the presenter in initData; only setData with tab 1 changes it.
     */
    private int firstRate = 0;
    /**
     * Replaced by each showPlanOneXItem call and sent with the confirm event.
     */
    private HashMap<String, Integer> params = new HashMap<>();
    /**
     * Null until showPlanOneXItem runs; ok() posts nothing while it is null.
     */
    private PlanOneXBean.ListBean selectedBean;//选中的所谓套餐

    private String messageArg;
    private ArrayList<PlanOneXBean> planList;

    /**
     * Uses the same "data" key that initData reads back.
     */
    public static PlanOneXFragment newInstance(ArrayList<PlanOneXBean> list) {
        PlanOneXFragment fragment = new PlanOneXFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        PlanOneXComponent.builder()
                .initialize(appComponent)
                .planOneXModule(new PlanOneXModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_plan_one_x, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();

        // Missing arguments leave the page blank and the presenter unused.
        if (arguments == null || arguments.isEmpty()) return;

        planList = (ArrayList<PlanOneXBean>) arguments.get("data");

        // The adapter is set up first, with whatever value setData stored; later setData calls do
        // not reach it.
        mPresenter.initAdapter(firstRate);
        mPresenter.showPlans(planList);
    }

    @Override
    public void setData(@Nullable Object obj) {
        if (obj != null && obj instanceof Message) {
            Message msg = (Message) obj;
            if (msg.what == 0) {
                // Unboxing means a missing "tab" key, or a missing firstRate key when tab is 1,
                // throws NullPointerException. Example: {tab=1, firstRate=3} sets firstRate to 3,
                // while {tab=0, firstRate=3} leaves it as it was.
                HashMap<String, Integer> msgObj = (HashMap<String, Integer>) msg.obj;
                if (msgObj.get("tab") == 1) {
                    this.firstRate = msgObj.get("firstRate");
                }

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
    public void setPlanOneXAdapter(PayRatioAdapter2 adapter) {
        // Four-column grid, matching the installment page's selectors.
        rvFirstRate.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvFirstRate.setAdapter(adapter);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showPlanOneXItem(PlanOneXBean.ListBean selectedBean, HashMap<String, Integer> params) {
        this.params = params;
        this.selectedBean = selectedBean;

        // Amounts are the value with its unit appended, with no space.
        tvPay.setText(selectedBean.getFirstPay() + selectedBean.getFirstPayUnit());
        tvMonth.setText(selectedBean.getMonthPay() + selectedBean.getMonthPayUnit());
        // Locale.CHINA fixes how the number is formatted; a term of 12 gives "12期".
        tvTerm.setText(String.format(Locale.CHINA, "%d期", selectedBean.getTerm()));
        // Wraps the text in full-width parentheses.
        tvOneXTerm.setText(String.format("（%s）", selectedBean.getLastPayMonthTxt()));
        tvOneXLastMoney.setText(selectedBean.getLastPay() + selectedBean.getLastPayUnit());
    }

    @OnClick(R.id.btn_ok)
    public void ok() {
        // Nothing has been shown yet, for example because initData returned early, so a message is
        // shown instead of posting.
        if (this.selectedBean == null){
            ArmsUtils.makeText(getActivity(),"暂无先用一年套餐信息");
            return;
        }
        // Posts the item, a fixed code distinct from PlanInstallmentFragment's, and the params map
        // that came with the item.
        EventBus.getDefault().post(new PlanDialogEvent(this.selectedBean, "05020002", params));
    }

}
