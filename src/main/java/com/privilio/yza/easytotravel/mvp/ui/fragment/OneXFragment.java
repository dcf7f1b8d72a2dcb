/*
 * Compares payment plans for two cars side by side. setData takes a PayPlanCompareBean, fills a
 * four-column grid with car1's plan options, selects the first one, and shows the first, monthly
 * and last payment for the same position in both cars' plan lists. Tapping a grid cell selects it
 * and refreshes both columns. Views are bound in onCreateView and unbound in onDestroyView; the
 * contract callbacks are empty.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.contract.FeedbackContract;
import com.privilio.yza.easytotravel.mvp.model.entity.PayPlanCompareBean;
import com.privilio.yza.easytotravel.mvp.model.entity.PayPlanCompareBean.Car1Bean;
import com.privilio.yza.easytotravel.mvp.model.entity.PayPlanCompareBean.Car1Bean.ONEXDESIGNBeanX;
import com.privilio.yza.easytotravel.mvp.model.entity.PayPlanCompareBean.Car1Bean.ONEXDESIGNBeanX.ListBeanXX;
import com.privilio.yza.easytotravel.mvp.model.entity.PayPlanCompareBean.Car2Bean;
import com.privilio.yza.easytotravel.mvp.model.entity.PayPlanCompareBean.Car2Bean.ONEXDESIGNBean;
import com.privilio.yza.easytotravel.mvp.ui.adapter.PayRatioAdapter;

import java.util.ArrayList;
import java.util.List;

public class OneXFragment extends BaseFragment implements FeedbackContract.FeedbackView {


    @BindView(R.id.tv_a_car_brand)
    TextView mTvACarBrand;
    @BindView(R.id.tv_a_car_model)
    TextView mTvACarModel;
    @BindView(R.id.tv_a_first_pay)
    TextView mTvAFirstPay;
    @BindView(R.id.tv_a_month_pay)
    TextView mTvAMonthPay;
    @BindView(R.id.tv_a_last_pay)
    TextView mTvALastPay;
    @BindView(R.id.tv_b_car_brand)
    TextView mTvBCarBrand;
    @BindView(R.id.tv_b_car_model)
    TextView mTvBCarModel;
    @BindView(R.id.tv_b_first_pay)
    TextView mTvBFirstPay;
    @BindView(R.id.tv_b_month_pay)
    TextView mTvBMonthPay;
    @BindView(R.id.tv_b_last_pay)
    TextView mTvBLastPay;
    @BindView(R.id.recycler_first_pay)
    RecyclerView mRvFirstPay;
    Unbinder unbinder;
    /**
     * Starts empty and is handed to the adapter when it is created; the real options arrive later
     * through setNewData in refreshCarInfo.
     */
    private List<ONEXDESIGNBeanX> designs = new ArrayList<>();
    private PayRatioAdapter adapter;
    /**
     * Placeholders that setData replaces before anything reads them.
     */
    private Car1Bean car1 = new Car1Bean();
    private Car2Bean car2 = new Car2Bean();

    public static OneXFragment newInstance() {
        Bundle args = new Bundle();
        OneXFragment fragment = new OneXFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_one_x, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setData(@Nullable Object data) {
        // A null argument is ignored; any other value must be a PayPlanCompareBean, or the cast
        // throws ClassCastException.
        if (data != null) {
            PayPlanCompareBean ebean = (PayPlanCompareBean) data;
            car1 = ebean.getCar1();
            car2 = ebean.getCar2();
            // setupRecycler must run first because it creates the adapter that refreshCarInfo
            // uses; in the reverse order adapter would still be null.
            setupRecycler();
            refreshCarInfo();
        }
    }

    private void setupRecycler() {
        // Lays the plan options out four to a row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        mRvFirstPay.setLayoutManager(layoutManager);
        adapter = new PayRatioAdapter(designs);
        mRvFirstPay.setAdapter(adapter);

        adapter.setSelectedPosition(0);
        // Shows plan 0 straight away, so both cars need at least one plan option, each with at
        // least one entry, or the list lookups throw IndexOutOfBoundsException.
        showPlanDetail(0, 0);
        mRvFirstPay.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // Updates the outer adapter field rather than the adapter1 argument, then shows
                // entry 0 of the tapped option.
                adapter.setSelectedPosition(position);
                showPlanDetail(position, 0);
            }
        });

    }

    /**
     * pos indexes both cars' option lists in parallel, so car2 must have at least as many options
     * as car1 shows in the grid; index picks the entry inside that option, and every caller passes
     * 0.
     */
    private void showPlanDetail(int pos, int index) {

        ListBeanXX itemA = car1.getONE_X_DESIGN().get(pos).getList().get(index);
        ONEXDESIGNBean.ListBean itemB = car2.getONE_X_DESIGN().get(pos).getList().get(index);
        // Puts the value and unit next to each other with no space, e.g. 30 and "%" give "30%".
        mTvAFirstPay.setText(itemA.getFirstPay() + itemA.getFirstPayUnit());
        // Adds 元 after the monthly amount, e.g. 2500 becomes "2500元".
        mTvAMonthPay.setText(String.format("%s元", itemA.getMonthPay()));
        // A last payment of 0 is shown as "--"; any other value is shown with its unit attached,
        // like the first payment.
        mTvALastPay.setText(itemA.getLastPay() == 0 ? "--" : itemA.getLastPay() + itemA.getLastPayUnit());

        mTvBFirstPay.setText(itemB.getFirstPay() + itemB.getFirstPayUnit());
        mTvBMonthPay.setText(String.format("%s元", itemB.getMonthPay()));
        mTvBLastPay.setText(itemB.getLastPay() == 0 ? "--" : itemB.getLastPay() + itemB.getLastPayUnit());

    }

    private void refreshCarInfo() {
        mTvACarBrand.setText(car1.getBrandName());
        mTvACarModel.setText(car1.getModelName());
        mTvBCarBrand.setText(car2.getBrandName());
        mTvBCarModel.setText(car2.getModelName());
        // The grid lists car1's options only, so car2 is matched to them by position alone.
        adapter.setNewData(car1.getONE_X_DESIGN());
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void b_() {

    }

    @Override
    public void d_() {

    }

    @Override
    public void a_(@NonNull String message) {

    }

    @Override
    public void a(@NonNull Intent intent) {

    }

    @Override
    public void e_() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has built the view, so the bound fields exist before setData
        // can use them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views once the view is gone; onCreateView must have run first, or
        // unbinder is still null.
        unbinder.unbind();
    }

}
