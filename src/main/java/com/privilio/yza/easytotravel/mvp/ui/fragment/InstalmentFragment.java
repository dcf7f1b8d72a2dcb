/*
 * Shows two cars' instalment plans side by side and lets the user pick a down-payment option and a
 * term, updating both cars' first, monthly and last payments. setData receives a
 * PayPlanCompareBean, stores its two cars, builds the two grid lists, then fills the brand and
 * model texts and loads the option lists from the first car. Each click on a down-payment option
 * reloads the term list from that option and resets the term to the first one, while each term
 * click keeps the chosen down-payment index. Prices for both cars are read with the same pair of
 * indexes, so the second car's plan lists must line up with the first car's.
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
import com.privilio.yza.easytotravel.mvp.ui.adapter.PayPlanRatioAdapter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.PlanTermAdapter;

import java.util.ArrayList;
import java.util.List;

public class InstalmentFragment extends BaseFragment implements FeedbackContract.FeedbackView {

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
    @BindView(R.id.recycler_num)
    RecyclerView mRvNum;
    /**
     * Built in setData before any data arrives; updateCarViews and both click listeners rely on
     * both adapters already existing.
     */
    private PayPlanRatioAdapter firstPayAdapter;
    private PlanTermAdapter numAdapter;
    
    /**
     * Start empty: the adapters are created over these lists and are then given car one's data
     * through setNewData in updateCarViews.
     */
    private List<PayPlanCompareBean.Car1Bean.TRANDITIONDESIGNBeanX> firstPayList = new ArrayList<>();
    private List<PayPlanCompareBean.Car1Bean.TRANDITIONDESIGNBeanX.ListBeanXXX> numList = new ArrayList<>();

    /**
     * Empty placeholders until setData replaces them with the two cars from the received bean.
     */
    private PayPlanCompareBean.Car1Bean car1 = new PayPlanCompareBean.Car1Bean();
    private PayPlanCompareBean.Car2Bean car2 = new PayPlanCompareBean.Car2Bean();

    Unbinder unbinder;

    /**
     * 通过此方法可获得 {@link InstalmentFragment} 对象
     */
    public static InstalmentFragment newInstance() {
        // The arguments bundle is empty and nothing in this fragment reads it.
        InstalmentFragment fragment = new InstalmentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_instalment, container, false);
    }

    /**
     * Left empty, so no Dagger injection happens and this fragment works without a presenter.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView produces the layout view, and binding it here fills every @BindView
        // field, which setData needs before it can run.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields back to null, so any setData after this point would
        // fail on those fields.
        unbinder.unbind();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void setData(@Nullable Object data) {
        // Null data is ignored and the screen keeps whatever it showed before.
        if (data!= null){
            PayPlanCompareBean bean = (PayPlanCompareBean) data;
            car1 = bean.getCar1();
            car2 = bean.getCar2();
            // Order matters: both adapters must exist before updateCarViews calls setNewData on
            // them, and initFirstPayList shows the prices for index 0 of each list at once.
            initFirstPayList();
            initNumList();
            updateCarViews();
        }
    }
    
    /**
     * Index of the chosen down-payment option; the term click handler passes it to updatePrices so
     * that a new term keeps the chosen option.
     */
    private int selectedFirstPayIndex = 0;
    private int selectedNumIndex = 0;

    private void initFirstPayList() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        mRvFirstPay.setLayoutManager(layoutManager);
        firstPayAdapter = new PayPlanRatioAdapter(firstPayList);
        mRvFirstPay.setAdapter(firstPayAdapter);
        firstPayAdapter.setSelectedPosition(0);
        // Shows the first option with its first term as soon as the list is built, which needs
        // each car to have at least one option holding at least one term.
        updatePrices(0, 0);
        mRvFirstPay.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked option comes from the adapter's current data, which is car one's
                // option list, so the same position is used to index car two's list in
                // updatePrices.
                PayPlanCompareBean.Car1Bean.TRANDITIONDESIGNBeanX tranditionDesignBeanX =
                        (PayPlanCompareBean.Car1Bean.TRANDITIONDESIGNBeanX) adapter.getData().get(position);
                //更新首付比例
                firstPayAdapter.setSelectedPosition(position);
                // Prices are reset to term 0 of the new option to match the term list, which is
                // reset to its first item below.
                updatePrices(position, 0);
                selectedFirstPayIndex = position;
                //更新期数
                numAdapter.setNewData(tranditionDesignBeanX.getList());
                numAdapter.setSelectedPosition(0);
            }
        });
    }

    private void initNumList() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        mRvNum.setLayoutManager(layoutManager);
        numAdapter = new PlanTermAdapter(numList);
        mRvNum.setAdapter(numAdapter);
        numAdapter.setSelectedPosition(0);
        mRvNum.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //更新期数
                numAdapter.setSelectedPosition(position);
                //更新价格
                updatePrices(selectedFirstPayIndex, position);
                // Recorded after the prices update; updateCarViews resets it to 0.
                selectedNumIndex = position;
            }
        });
    }

    /**
     * Looks up the plan at the given option and term for both cars and formats the six price
     * texts. For example, a month pay of 2000 shows as 2000元. A last pay of 0 shows as --, and any
     * other value shows with its unit appended, so 30 with unit % gives 30%. An index out of range
     * for either car throws IndexOutOfBoundsException.
     */
    private void updatePrices(int firstPayIndex, int numIndex){
        PayPlanCompareBean.Car1Bean.TRANDITIONDESIGNBeanX.ListBeanXXX bean1 =
                car1.getTRANDITION_DESIGN().get(firstPayIndex).getList().get(numIndex);
        PayPlanCompareBean.Car2Bean.TRANDITIONDESIGNBean.ListBeanX bean2 =
                car2.getTRANDITION_DESIGN().get(firstPayIndex).getList().get(numIndex);
        mTvAFirstPay.setText(bean1.getFirstPay() + bean1.getFirstPayUnit());
        mTvAMonthPay.setText(String.format("%s元", bean1.getMonthPay()));
        mTvALastPay.setText(bean1.getLastPay() == 0 ? "--" : bean1.getLastPay() + bean1.getLastPayUnit());
        mTvBFirstPay.setText(bean2.getFirstPay() + bean2.getFirstPayUnit());
        mTvBMonthPay.setText(String.format("%s元", bean2.getMonthPay()));
        mTvBLastPay.setText(bean2.getLastPay() == 0 ? "--" : bean2.getLastPay() + bean2.getLastPayUnit());
    }

    private void updateCarViews(){
        mTvACarBrand.setText(car1.getBrandName());
        mTvACarModel.setText(car1.getModelName());
        mTvBCarBrand.setText(car2.getBrandName());
        mTvBCarModel.setText(car2.getModelName());
        //更新首付比例和期数Adapter的数据
        firstPayAdapter.setNewData(car1.getTRANDITION_DESIGN());
        // Selection goes back to the first option and its first term, matching the prices that
        // updatePrices(0, 0) showed.
        selectedFirstPayIndex = 0;
        selectedNumIndex = 0;
        // The term list always comes from car one; car two's terms are only read by index in
        // updatePrices.
        numAdapter.setNewData(car1.getTRANDITION_DESIGN().get(selectedFirstPayIndex).getList());
    }
    
    /**
     * The contract's remaining callbacks have empty bodies and do nothing.
     */
    @Override
    public void a_(@NonNull String message) {

    }

    @Override
    public void a(@NonNull Intent intent) {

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
