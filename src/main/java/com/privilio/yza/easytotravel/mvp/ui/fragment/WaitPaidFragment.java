/*
 * Shows the unpaid bills of one business order in a RecyclerView and keeps a running total of the
 * bills checked for online payment. initData reads bizId and asks the presenter for the list.
 * setData supplies the current term, and showWaitPaid then pre-checks that term's payable bills,
 * fills the adapter and reports the total to a TotalChangeListener. Item clicks toggle bills and
 * adjust the total, and goToPayOnline posts the checked bills as a sticky event and opens
 * PayOnLineActivity. A matching PayEvent clears every selection and reloads the list.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.EcarApplication;
import com.privilio.yza.easytotravel.app.utils.BigDecimalUtils;
import com.privilio.yza.easytotravel.di.component.WaitPaidComponent;
import com.privilio.yza.easytotravel.di.module.WaitPaidModule;
import com.privilio.yza.easytotravel.mvp.contract.WaitPaidContract;
import com.privilio.yza.easytotravel.mvp.model.entity.MonthlyPayBean;
import com.privilio.yza.easytotravel.mvp.model.entity.WaitPaidBean;
import com.privilio.yza.easytotravel.mvp.model.event.PaidInfoEvent;
import com.privilio.yza.easytotravel.mvp.model.event.PayEvent;
import com.privilio.easytotravel.mvp.presenter.WaitPaidPresenter;
import com.privilio.yza.easytotravel.mvp.ui.activity.MonthPayActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.PayOnLineActivity;
import com.privilio.yza.easytotravel.mvp.ui.adapter.WaitPaidAdapter;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class WaitPaidFragment extends BaseFragment<WaitPaidPresenter> implements WaitPaidContract.View2 {

    /**
     * Bound by ButterKnife in onCreateView and set to null when onDestroyView unbinds.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Backing list for the adapter. showWaitPaid appends to it and indexes it with the same i as
     * the incoming beans, so it must be empty when a response arrives.
     */
    private List<WaitPaidBean> waitPaidList = new ArrayList<>();
    private WaitPaidAdapter adapter;
    /**
     * Sum of receiptAmount over the checked bills. It is rebuilt from zero in showWaitPaid and
     * adjusted on each click.
     */
    private BigDecimal totalMoney = new BigDecimal(0);
    /**
     * Current term from setData. The value 0 means no term is known, and then showWaitPaid
     * pre-checks nothing.
     */
    private int term;
    /**
     * Maps list position to the receipt type of each checked row; goToPayOnline sends it as the
     * totalType extra.
     */
    private HashMap<Integer, String> selectedTypes = new HashMap<>();
    //选中的类型，用于跳转支付界面
    private HashMap<Integer, String> selectedTypeTexts = new HashMap<>();
    /**
     * Single listener set through setOnTotalChangedListener; while it is null, totals are not
     * reported.
     */
    private TotalChangeListener listener;
    /**
     * Host activity, cast in initData, so the host must be a MonthPayActivity.
     */
    private MonthPayActivity monthPayActivity;
    //出账时间，用来展示
    private String receiptDate;
    private String receiptType;
    /**
     * Bills checked right now, from pre-selection and from clicks; goToPayOnline posts this list
     * to the payment screen.
     */
    private List<WaitPaidBean> checkedBeans = new ArrayList<>();
    /**
     * Holds only the bills pre-checked by showWaitPaid; item clicks leave it unchanged.
     */
    private List<WaitPaidBean> selectedBeans = new ArrayList<>();
    Unbinder binder;
    //业务单号
    private String bizId;

    /**
     * Sets the bizId argument that initData reads. A fragment created without arguments makes
     * getArguments() return null there.
     */
    public static WaitPaidFragment newInstance(String bizId) {
        WaitPaidFragment fragment = new WaitPaidFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bizId", bizId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // WaitPaidModule receives this fragment, and inject(this) sets mPresenter, which initData
        // and getPayStatus call.
        WaitPaidComponent.builder().appComponent(appComponent).waitPaidModule(new WaitPaidModule(this)).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wait_paid, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // bizId is also the key that getPayStatus compares and the extra that goToPayOnline passes
        // on.
        bizId = getArguments().getString("bizId");
        // On a null or empty bizId a toast is shown and the method returns, so no request is made
        // and the list is never set up.
        if (TextUtils.isEmpty(bizId)) {
            ArmsUtils.makeText(getContext(), "对应订单id为空");
            return;
        }
        monthPayActivity = (MonthPayActivity) getActivity();
        mPresenter.requestWaitPaid(bizId);
        initRecyclerView();
    }

    /**
     * Acts on a PayEvent only when its bizId matches this fragment's and toFragment is true.
     */
    @Subscriber
    private void getPayStatus(PayEvent event) {
        if (bizId.equals(event.bizId) && event.toFragment) {
            //清空已选数据并重新请求
            totalMoney = new BigDecimal(0);
            selectedTypes.clear();
            selectedTypeTexts.clear();
            checkedBeans.clear();
            selectedBeans.clear();
            waitPaidList.clear();
            Log.e(TAG, "请求未支付列表");
            mPresenter.requestWaitPaid(bizId);
        }
    }

    @Override
    public void setData(@Nullable Object receiptVO) {
        // A null payload keeps the previous term, type and date.
        if (receiptVO == null) {
            return;
        }
        // The payload must be a MonthlyPayBean.ReceiptVOBean, otherwise the cast throws
        // ClassCastException.
        MonthlyPayBean.ReceiptVOBean bean = (MonthlyPayBean.ReceiptVOBean) receiptVO;
        term = bean.getTerm();
        receiptType = bean.getReceiptType();
        receiptDate = bean.getReceiptDate();
    }

    @Override
    public void b_() {
    }


    @Override
    public void d_() {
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
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View mView = super.onCreateView(inflater, container, bundle);
        // Binds rv on the view built by super and keeps the Unbinder for onDestroyView.
        binder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets rv to null, and a second unbind throws IllegalStateException from the
        // binding class.
        binder.unbind();
    }

    @Override
    public void showWaitPaid(List<WaitPaidBean> beans) {
        // The beans are appended, not swapped in, and index i below addresses both beans and
        // waitPaidList, which only matches when waitPaidList was empty on entry.
        waitPaidList.addAll(beans);
        selectedBeans.clear();
        checkedBeans.clear();
        // The selection lists and total restart from scratch; selectedTypes and selectedTypeTexts
        // are not cleared here.
        totalMoney = new BigDecimal(0);
        for (int i = 0; i < beans.size(); i++) {
            // A bill is pre-checked only when its term equals the current term, that term is not
            // 0, and its receipt type is none of the four listed codes. Example with term 3: bills
            // (term 3, amount 100), (term 3, code 00050002, 50) and (term 2, 80) leave one checked
            // bill and a total of 100.
            if (term == beans.get(i).getTerm() && !beans.get(i).getReceiptType().equals("00050002") && !beans.get(i).getReceiptType().equals("00050003") && !beans.get(i).getReceiptType().equals("00050004") &&
                    !beans.get(i).getReceiptType().equals("00050010") && term != 0) {
                waitPaidList.get(i).setCheck(true);
                totalMoney = BigDecimalUtils.add4(beans.get(i).getReceiptAmount(), totalMoney);
                selectedTypes.put(i, beans.get(i).getReceiptType());
                selectedTypeTexts.put(i, beans.get(i).getReceiptTypeText());
                checkedBeans.add(beans.get(i));
                selectedBeans.add(beans.get(i));
            } else {
                //其余出账设为未勾选
                waitPaidList.get(i).setCheck(false);
            }
        }
        if (listener != null) {
            // After a load the listener gets only the pre-checked beans, while item clicks pass
            // the whole list.
            listener.onTotalChanged(totalMoney, selectedBeans);
        }
        // Redraws the rows so each checkbox shows its new check flag.
        adapter.setNewData(waitPaidList);
        adapter.notifyDataSetChanged();
    }

    public void setOnTotalChangedListener(TotalChangeListener listener) {
        this.listener = listener;
    }

    private void initRecyclerView() {
        adapter = new WaitPaidAdapter(waitPaidList);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Takes the bill at the clicked position from the adapter's data.
                WaitPaidBean docked = (WaitPaidBean) adapter.getData().get(position);
                //部分出账类型不支持app支付，直接弹提示
                if (docked.getReceiptType().equals("00050002") || docked.getReceiptType().equals("00050003") || docked.getReceiptType().equals("00050004") || docked.getReceiptType().equals("00050010")) {
                    ArmsUtils.makeText(getActivity(), docked.getReceiptTypeText() + "暂不支持app支付，请前往线下支付");
                } else {
                    // A term-0 bill is refused with a toast before any state changes.
                    if (docked.getTerm() == 0) {
                        ArmsUtils.makeText(getActivity(), "0期暂不支持app支付，请前往线下支付");
                        return;
                    }
                    // The row's CheckBox is set directly, so it shows the toggle without a rebind.
                    CheckBox cb = (CheckBox) view.findViewById(R.id.cb);
                    if (docked.isCheck()) {
                        //当前处于勾选状态时去除选中
                        cb.setChecked(false);
                        docked.setCheck(false);
                        // Keys are list positions, so the key removed here is the one put when the
                        // row was checked.
                        selectedTypes.remove(position);
                        selectedTypeTexts.remove(position);
                        // Example: with a total of 100 and a checked bill of 40, unchecking it
                        // gives 60 through subtract4, and checking it again brings the total back
                        // to 100 through add4.
                        totalMoney = BigDecimalUtils.subtract4(totalMoney, docked.getReceiptAmount());
                        // Removes the first element equal to docked.
                        checkedBeans.remove(docked);
                    } else {
                        //未勾选时勾选上
                        cb.setChecked(true);
                        docked.setCheck(true);
                        selectedTypes.put(position, docked.getReceiptType());
                        selectedTypeTexts.put(position, docked.getReceiptTypeText());
                        totalMoney = BigDecimalUtils.add4(totalMoney, docked.getReceiptAmount());
                        checkedBeans.add(docked);
                    }
                    // The listener gets every bill, whose check flags are the current selection.
                    if (listener != null) {
                        listener.onTotalChanged(totalMoney, waitPaidList);
                    }
                }
            }
        });
    }


    @Override
    public void showWaitPaidMessage(String text) {
        ArmsUtils.makeText(getActivity(), text);
    }

    /**
     * 前往在线支付
     */
    public void goToPayOnline() {
        // Records the term and amount for analytics. A JSONException is printed and does not stop
        // the navigation below.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.putOpt("期数", term);
            jsonObject.putOpt("应付金额", totalMoney);
            ZhugeSDK.getInstance().track(getActivity(), "点击我的月供-去支付", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A sticky post stays available under the tag paid_info_result to subscribers that
        // register after it.
        EventBus.getDefault().postSticky(new PaidInfoEvent(checkedBeans), "paid_info_result");
        // Both HashMaps and the BigDecimal travel as Serializable extras, with the maps keyed by
        // the positions of the checked rows.
        ArmsUtils.startActivity(new Intent(EcarApplication.getInstance(), PayOnLineActivity.class)
                .putExtra("totalType", selectedTypes)
                .putExtra("totalTypeText", selectedTypeTexts)
                .putExtra("totalMoney", totalMoney)
                .putExtra("monthPayTime", receiptDate)
                .putExtra("bizId", bizId));
        e_();
    }

    /**
     * Callback for total changes. After a load its list argument holds only the pre-checked beans;
     * after a click it holds the full bill list, whose check flags give the selection.
     */
    public interface TotalChangeListener {
        void onTotalChanged(BigDecimal total, List<WaitPaidBean> checkedBeans);
    }
}
