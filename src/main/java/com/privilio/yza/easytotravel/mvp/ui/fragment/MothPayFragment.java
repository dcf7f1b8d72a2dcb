/*
 * Shows the monthly-payment detail for one vehicle loan passed in as a serialized MonthlyPayBean:
 * a header with vehicle and current-term figures, plus a pager holding a wait-paid page and a paid
 * page for the bean's business id. The wait-paid child reports its item list and selected total
 * through a listener. updateSummary derives selection flags from that list and colours the pay
 * button, and toPay re-checks the same flags before handing payment to the wait-paid child. A
 * payment result arrives as a PayEvent on the event bus; on success a RefreshEvent aimed at
 * MonthPayActivity is posted. initData must run after the views are bound, since refreshViewInfo
 * writes to them.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.di.component.DaggerMothPayComponent;
import com.privilio.yza.easytotravel.di.module.MothPayModule;
import com.privilio.yza.easytotravel.mvp.contract.MothPayContract;
import com.privilio.yza.easytotravel.mvp.model.entity.MonthlyPayBean;
import com.privilio.yza.easytotravel.mvp.model.entity.TabEntity;
import com.privilio.yza.easytotravel.mvp.model.entity.WaitPaidBean;
import com.privilio.yza.easytotravel.mvp.model.event.PayEvent;
import com.privilio.yza.easytotravel.mvp.model.event.RefreshEvent;
import com.privilio.easytotravel.mvp.presenter.MothPayPresenter;
import com.privilio.yza.easytotravel.mvp.ui.activity.MonthPayActivity;
import com.privilio.yza.easytotravel.mvp.ui.adapter.FragmentAdapter;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MothPayFragment extends BaseFragment<MothPayPresenter> implements MothPayContract.View {

    @BindView(R.id.cl)
    CoordinatorLayout cl;
    @BindView(R.id.iv_car_pic)
    ImageView ivCarPic;
    @BindView(R.id.ctb)
    CollapsingToolbarLayout mCtb;
    @BindView(R.id.tab_Layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.layout_appbar)
    AppBarLayout layoutAppbar;
    @BindView(R.id.rlt_bottom_pay)
    RelativeLayout rltBottomPay;
    /**
     * Set only by getPayStatus from a PayEvent; refreshViewInfo reads it to choose between posting
     * a PayEvent and building the child pages.
     */
    private boolean paid = false;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Order matters: index 0 labels the wait-paid page and index 1 the paid page, matching the
     * order loadFragments adds them and the position test in the tab listener.
     */
    private String[] titles = new String[]{"待支付", "已支付"};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private WaitPaidFragment waitPaidFragment;
    private PaidFragment paidFragment;

    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_plate_num)
    TextView tvPlateNum;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_surplus)
    TextView tvSurplus;
    @BindView(R.id.tv_advance_pay)
    TextView tvAdvancePay;
    @BindView(R.id.tv_wait_pay)
    TextView tvWaitPay;
    @BindView(R.id.tv_in_pay)
    TextView tvInPay;
    @BindView(R.id.tv_term)
    TextView tvTerm;
    @BindView(R.id.tv_overdue)
    TextView tvOverdue;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.btn_pay)
    Button btnPay;
    private MonthlyPayBean payBean;

    /**
     * Stores the bean under the same key initData reads back.
     */
    public static MothPayFragment newInstance(MonthlyPayBean monthlyPayBean) {
        MothPayFragment fragment = new MothPayFragment();

        Bundle args = new Bundle();
        args.putSerializable("monthlyPayBean", monthlyPayBean);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Builds the Dagger component from the app-wide component plus a module holding this view,
     * then injects this fragment.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMothPayComponent
                .builder()
                .initialize(appComponent)
                .module(new MothPayModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is passed only for layout parameters; the fragment machinery attaches the
        // returned view itself.
        return inflater.inflate(R.layout.fragment_moth_pay, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A null bean returns early, so the header keeps its layout defaults and no child pages
        // are created.
        payBean = (MonthlyPayBean) getArguments().getSerializable("monthlyPayBean");
        if (payBean == null) return;
        refreshViewInfo();
    }

    /**
     * Both child pages get the same business id; the total listener is registered on the wait-paid
     * page before it is shown, so its first report already reaches updateSummary.
     */
    private void loadFragments(String bizId) {
        paidFragment = PaidFragment.newInstance(bizId);
        waitPaidFragment = WaitPaidFragment.newInstance(bizId);
        waitPaidFragment.setOnTotalChangedListener(new WaitPaidFragment.TotalChangeListener() {
            @Override
            public void onTotalChanged(BigDecimal totalmoney, List<WaitPaidBean> list) {
                // A report that arrives after this fragment is detached is dropped instead of
                // writing to its views.
                if (isDetached()) return;
                updateSummary(totalmoney, list);
            }
        });
        // Clearing first keeps a repeated call from appending a second pair of tabs and pages.
        tabEntities.clear();
        fragments.clear();
        fragments.add(waitPaidFragment);
        fragments.add(paidFragment);
        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntity(titles[i]));
        }
        // The child fragment manager nests both pages under this fragment's lifecycle.
        viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments, titles));
        tabLayout.setTabData(tabEntities);
        tabLayout.setCurrentTab(0);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                // Each tab tap also sends an analytics event, whose name is chosen by whether the
                // first tab was tapped.
                ZhugeSDK.getInstance().track(getContext(), position == 0 ? "点击我的月供-待支付导航" : "点击我的月供-已支付导航");
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Syncs the tab strip after a swipe, skipping the call when the tab already
                // matches so the two controls do not keep re-setting each other.
                if (tabLayout.getCurrentTab() != position)
                    tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(0);
    }

    @Subscriber
    private void getPayStatus(PayEvent payEvent) {
        // Any PayEvent overwrites paid, including one that reports false.
        this.paid = payEvent.status;
        if (paid) {
            //付款成功时，发送刷新消息给月供列表activity
            RefreshEvent event = new RefreshEvent();
            // The receiver's simple class name is used as the address, so RefreshEvent subscribers
            // can tell the event is meant for the monthly-payment list.
            event.id = MonthPayActivity.class.getSimpleName();
            EventBus.getDefault().post(event);
        }
    }

    private void refreshViewInfo() {
        b.a.b_2.c(" refreshViewInfo " + paid + "getBizId " + payBean.getBizId());
        rltBottomPay.setVisibility(View.VISIBLE);
        if (paid) {
            //已支付时只发送支付事件，不重新加载页面
            EventBus.getDefault().post(new PayEvent(payBean.getBizId(), false, true));
        } else {
            loadFragments(payBean.getBizId());
        }
        tvBrand.setText(payBean.getVehicleBrand());
        tvPlateNum.setText(payBean.getPlate());
        tvModel.setText(payBean.getVehicleModel());
        tvSurplus.setText(String.format("剩余%d期", payBean.getCountTerm()));
        // The literal 0 is promoted to float by the conditional, so a missing advance amount
        // prints "0.00", and 1234.5 prints "1234.50".
        tvAdvancePay.setText(String.format("%.2f", payBean.getAdvancePayAmount() == null ? 0 : payBean.getAdvancePayAmount().floatValue()));
        tvWaitPay.setText(String.format("%s", payBean.getWaitTotalAmount().toString()));
        tvInPay.setText(payBean.getReceiptVO().getReceiptAmount() + "");
        tvTerm.setText(String.format("第%d期", payBean.getReceiptVO().getTerm()));
        // A positive overdue-day count shows the overdue label; otherwise it is hidden with GONE
        // so it takes no space.
        if (payBean.getReceiptVO().getOverdueDay() > 0) {
            tvOverdue.setVisibility(View.VISIBLE);
            tvOverdue.setText(String.format("（逾期%d天）", payBean.getReceiptVO().getOverdueDay()));
        } else {
            tvOverdue.setVisibility(View.GONE);
        }
        tvPayTime.setText(payBean.getReceiptVO().getReceiptDate());
        // The image URL is the configured space base URL followed by the bean's relative picture
        // path; one placeholder drawable serves while loading, for a null URL and on error.
        ArmsUtils.obtainAppComponentFromContext(getActivity()).imageLoader().loadImage(getActivity(), ImageConfigImpl.builder().isCrossFade(true).placeholder(R.drawable.ic_placeholder_list).fallback(R.drawable.ic_placeholder_list).errorPic(R.drawable.ic_placeholder_list).url(HostConfig.getInstance().getSpaceBaseUrl() + payBean.getTopPictureUrl()).imageView(ivCarPic).cacheStrategy(0).build());
        waitPaidFragment.setData(payBean.getReceiptVO());
    }

    /**
     * Written by updateSummary and read by toPay; starting true makes toPay refuse until the first
     * summary arrives.
     */
    private boolean nothingSelected = true;
    //选中的项目中 是否含有滞纳金类型
    private boolean hasLateFeeType = false;
    //滞纳金类型选择状态
    private boolean lateFeeChecked;
    //滞纳金减免类型选择状态
    private boolean reliefChecked;
    //总额
    private float totalAmount = 0.0f;

    /**
     * Example: a checked monthly item, a checked late-fee item and an unchecked relief item with a
     * total of 350.00 leave nothingSelected false and hasLateFeeType true, and lateFeeChecked
     * (true) differs from reliefChecked (false), so the button turns the disabled colour; checking
     * the relief item as well makes the button red.
     */
    public void updateSummary(BigDecimal totalmoney, List<WaitPaidBean> list) {
        tvTotalMoney.setText(String.format("￥%.2f", totalmoney));
        totalAmount = totalmoney.floatValue();
        //初始化全部未选状态，向下面循环赋值
        nothingSelected = true;
        hasLateFeeType = false;
        //批量取出值
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                nothingSelected = false;
            }
            //有滞纳金类型
            if (list.get(i).getReceiptType().equals("01070001")) {
                hasLateFeeType = true;
                //滞纳金勾选状态
                lateFeeChecked = list.get(i).isCheck();
            }
            //取出减免类型
            if (list.get(i).getReceiptType().equals("00050006")) {
                reliefChecked = list.get(i).isCheck();
            }
        }
        //金额小于0、未勾选或滞纳金与减免勾选不一致时，不能提交
        if (totalmoney.floatValue() < 0 || nothingSelected || hasLateFeeType && reliefChecked != lateFeeChecked) {
            btnPay.setBackground(ArmsUtils.getDrawablebyResource(getActivity(), R.color.unable_color));
            return;
        }
        btnPay.setBackground(ArmsUtils.getDrawablebyResource(getContext(), R.color.red));
    }

    @Override
    public void b_() {

    }

    @Override
    public void d_() {

    }

    @Override
    public void a_(@NonNull String message) {
        // Shows the given non-null message as a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void a(@NonNull Intent intent) {
        // Starts the given non-null intent as an activity.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void e_() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * The button background only signals state and the button still receives clicks, so the same
     * three checks run again here, in this order, each with its own message; for example, a total
     * of -20 with an item checked stops at the negative-amount check.
     */
    @OnClick(R.id.btn_pay)
    public void toPay() {
        if (nothingSelected) {
            ArmsUtils.makeText(getContext(), "未勾选任何还款类型");
            return;
        }
        if (totalAmount < 0) {
            ArmsUtils.makeText(getContext(), "不能提交负数金额");
            return;
        }
        if (hasLateFeeType && reliefChecked != lateFeeChecked){
            ArmsUtils.makeText(getContext(), "滞纳金和滞纳金减免不能单独支付");
            return;
        }
        // Payment itself is started by the wait-paid child, which holds the selected items.
        waitPaidFragment.goToPayOnline();
    }

}
