/*
 * Deposit step of an installment-plan dialog: three 4-column grids for deposit ratio, term and
 * deposit package, plus text for the chosen plan's first, monthly and final payment. initData
 * hands the presenter whatever termId and earlier selection setData has stored by then; if setData
 * has not run, these are null and the defaults 0, -1 and -1. The set*Adapter methods and
 * showRemaining form the view contract. The last plan given to showRemaining is what the confirm
 * button posts on EventBus as a PlanDialogEvent.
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

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.di.component.PlanDepositComponent;
import com.privilio.yza.easytotravel.di.module.PlanDepositModule;
import com.privilio.yza.easytotravel.mvp.contract.InstallmentContract;
import com.privilio.yza.easytotravel.mvp.model.entity.PlanInstallmentBean;
import com.privilio.yza.easytotravel.mvp.model.event.PlanDialogEvent;
import com.privilio.easytotravel.mvp.presenter.PlanDepositPresenter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.InstallmentRatioAdapter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.InstallmentTermAdapter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.RemainingPayAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.simple.eventbus.EventBus;

/**
 * ================================================
 * Describe: 分期保证金弹窗
 */
public class PlanDepositFragment extends BaseFragment<PlanDepositPresenter> implements InstallmentContract.View{

    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_remaining)
    TextView tvRemaining;
    @BindView(R.id.rv_deposit_rate)
    RecyclerView rvDepositRate;
    @BindView(R.id.rv_month_term)
    RecyclerView rvMonthTerm;
    @BindView(R.id.rv_remaining)
    RecyclerView rvRemaining;

    private String termId;
    private ArrayList<PlanInstallmentBean> installments;
    /**
     * Last plan passed to showRemaining; it stays null until then, which ok() checks.
     */
    private PlanInstallmentBean.ListTerm.ListRemaining selectedRemaining;

    /** 选中的rate */
    private int firstRate = 0;
    /** 选中的期限 */
    private int term = -1;
    /** 选中的保证金套餐 */
    private int remaining = -1;

    /**
     * Selection map from the presenter, replaced on each showRemaining call and forwarded
     * unchanged in the event.
     */
    private HashMap<String, Integer> selectedParams = new HashMap<>();

    public static PlanDepositFragment newInstance(ArrayList<PlanInstallmentBean> installments) {
        PlanDepositFragment fragment = new PlanDepositFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", installments);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        PlanDepositComponent
                .builder()
                .initialize(appComponent)
                .planDepositModule(new PlanDepositModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_plan_deposit, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments nothing is initialised, so the grids stay empty.
        if (bundle == null || bundle.isEmpty()){
            return;
        }
        installments = (ArrayList<PlanInstallmentBean>) bundle.get("data");

        // The presenter starts from the selection setData stored, then loads the plans for termId.
        mPresenter.initAdapters(firstRate, term, remaining);
        mPresenter.loadInstallments(termId);
    }

    @Override
    public void setData(@Nullable Object message) {
        if (message != null && message instanceof Message){
            Message msg = (Message) message;
            // Only messages with what == 0 carry a selection. obj must be a HashMap<String,
            // Integer> with a "tab" key, because the comparison below unboxes that value.
            if (msg.what == 0){
                HashMap<String, Integer> map = (HashMap<String, Integer>) msg.obj;
                // The saved ratio, term and package are restored only when tab is 2; otherwise the
                // defaults stay.
                if (map.get("tab") == 2){
                    firstRate = map.get("firstRate");
                    term = map.get("term");
                    remaining = map.get("remaining");
                }
                // termId comes from arg1 whatever the tab; for example, arg1 12 becomes "12".
                termId = String.valueOf(msg.arg1);
            }
        }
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
    public void setTermAdapter(InstallmentRatioAdapter rateAdapter) {
        // Each of the three grids is 4 columns wide.
        rvDepositRate.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvDepositRate.setAdapter(rateAdapter);
    }

    @Override
    public void setDetailAdapter(InstallmentTermAdapter detailAdapter) {
        rvMonthTerm.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvMonthTerm.setAdapter(detailAdapter);
    }

    @Override
    public void setRemainingAdapter(RemainingPayAdapter remainingAdapter) {
        rvRemaining.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvRemaining.setAdapter(remainingAdapter);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showRemaining(PlanInstallmentBean.ListTerm.ListRemaining item, HashMap<String, Integer> params) {
        this.selectedParams = params;
        this.selectedRemaining = item;
        // Each amount is shown followed by its unit text.
        tvDeposit.setText(item.getFirstPay()+item.getFirstPayUnit());
        tvMonth.setText(item.getMonthPay()+item.getMonthPayUnit());
        // A final payment of 0 is shown as "--" instead of an amount.
        if (item.getLastPay() == 0){
            tvRemaining.setText("--");
        } else {
            tvRemaining.setText(item.getLastPay()+item.getLastPayUnit());
        }
    }


    @OnClick(R.id.btn_ok)
    public void ok(){
        // Blocks confirming before any plan has been shown.
        if (selectedRemaining == null){
            ArmsUtils.makeText(getActivity(), "暂无保证金套餐信息");
            return;
        }
        // Posts the chosen package with a fixed code string and the selection map, for EventBus
        // subscribers to receive.
        EventBus.getDefault().post(new PlanDialogEvent(selectedRemaining, "05020003", selectedParams));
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
