/*
 * Compares payment plans for the ids passed as the modelIds intent extra and shows them as two
 * tabs over a ViewPager. setupActivityComponent injects the presenter through Dagger, with this
 * activity as the view. initData hands modelIds to the presenter, which reports back through
 * showPayPlanCompare. Only a non-empty result builds the tabs, the pages and their listeners and
 * gives both fragments the same PayPlanCompareBean. Tab selection moves the pager and page changes
 * move the tab, so each control keeps the other in step.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.di.component.DaggerPayPlanActivityComponent;
import com.privilio.yza.easytotravel.di.module.PayPlanModule;
import com.privilio.yza.easytotravel.mvp.contract.PayPlanCompareContract;
import com.privilio.yza.easytotravel.mvp.model.entity.PayPlanCompareBean;
import com.privilio.yza.easytotravel.mvp.model.entity.TabEntity;
import com.privilio.easytotravel.mvp.presenter.PayPlanPresenter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.FragmentAdapter;
import com.privilio.yza.easytotravel.mvp.ui.fragment.InstalmentFragment;
import com.privilio.yza.easytotravel.mvp.ui.fragment.OneXFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import static com.jess.arms.utils.Preconditions.checkNotNull;

public class PayPlanActivity extends BaseActivity<PayPlanPresenter> implements PayPlanCompareContract.View2 {

    /**
     * The tab strip and pager stay empty until setupViews runs after data arrives.
     */
    @BindView(R.id.tab_Layout)
    CommonTabLayout mTabLayout;


    @BindView(R.id.viewPager)
    ViewPager mViewPager;


    /**
     * Index i labels fragments.get(i), and the array is also passed to FragmentAdapter, so titles
     * and fragments must keep the same length and order.
     */
    private String[] titles = {"灵活分期","先用一年"};



    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Both fragments exist from construction, before any data, so showPayPlanCompare can call
     * setData on them directly.
     */
    InstalmentFragment instalmentFragment = InstalmentFragment.newInstance();
    OneXFragment oneXFragment = OneXFragment.newInstance();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module receives this activity as its view; the component then injects mPresenter,
        // which initData uses.
        DaggerPayPlanActivityComponent
                .builder()
                .appComponent(appComponent)
                .payPlanModule(new PayPlanModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pay_plan;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        assert mPresenter != null;

        // If the caller left out the extra, modelIds is null and is passed to the presenter
        // unchanged.
        String modelIds = getIntent().getStringExtra("modelIds");
        mPresenter.comparePayPlan(modelIds);
    }

    private void setupViews(){
        fragments.add(instalmentFragment);
        fragments.add(oneXFragment);

        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntity(titles[i]));
        }

        // The adapter gets the same list and titles, so page i shows fragments.get(i) under
        // titles[i].
        mViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, titles));
        mTabLayout.setTabData(tabEntities);


        // Selecting a tab moves the pager to the same position; reselecting does nothing.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A tab tap calls setCurrentItem, which fires onPageSelected with the same
                // position; this check avoids setting that tab a second time.
                if (mTabLayout.getCurrentTab() != position) {
                    mTabLayout.setCurrentTab(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields mTabLayout and mViewPager from the activity's views.
        ButterKnife.bind(this);
    }


    @Override
    public void showPayPlanCompare(PayPlanCompareBean payPlanCompareBean) {
        // An empty result leaves the tabs and pager unset; otherwise the views are built first and
        // then both fragments receive the same bean.
        if (!ArmsUtils.isEmpty(payPlanCompareBean)){
            setupViews();
            instalmentFragment.setData(payPlanCompareBean);
            oneXFragment.setData(payPlanCompareBean);
        }
    }
}
