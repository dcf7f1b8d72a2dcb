/*
 * Hosts two child pages, ApplyAppFragment and ApplyStoreFragment, in a ViewPager under a
 * CommonTabLayout, and keeps the two in step in both directions. initData runs initContent, which
 * fills the fragment list and tab entries in titles order, sets the adapter, selects page 0 and
 * applies the title sizes. A tab tap moves the pager and a swipe moves the tab; either path calls
 * updateTabStyle so the chosen title is 17sp and the other 15sp. setupFragmentComponent builds
 * QualitySucComponent with this fragment as the view and injects into it.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.di.component.QualitySucComponent;
import com.privilio.yza.easytotravel.di.module.QualitySucModule;
import com.privilio.yza.easytotravel.mvp.contract.QualitySucContract;
import com.privilio.yza.easytotravel.mvp.model.entity.TabEntity;
import com.privilio.easytotravel.mvp.presenter.QualitySucPresenter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.FragmentAdapter;

import java.util.ArrayList;

public class QualitySucFragment extends BaseFragment<QualitySucPresenter> implements QualitySucContract.View {
    public static QualitySucFragment newInstance() {
        QualitySucFragment fragment = new QualitySucFragment();
        return fragment;
    }

    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager viewPager;


    /**
     * fragments, titles and tabEntities are matched by index, so a new page must be added to all
     * three at the same position; both child fragments are created when this fragment is
     * constructed.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] titles = {"APP申请", "线上门店申请"};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private ApplyAppFragment appFragment = ApplyAppFragment.newInstance();
    private ApplyStoreFragment storeFragment = ApplyStoreFragment.newInstance();
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        QualitySucComponent.builder().initialize(appComponent).qualitySucModule(new QualitySucModule(this)).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quality_suc, container, false);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initContent();
    }
    private void initContent() {
        fragments.add(appFragment);
        fragments.add(storeFragment);
        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntity(titles[i]));
        }
        // The child fragment manager nests both pages inside this fragment, so their lifecycle
        // follows this one.
        viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments, titles));

        tabLayout.setTabData(tabEntities);
        tabLayout.setCurrentTab(0);
        viewPager.setCurrentItem(0);
        updateTabStyle(0);
        // A limit of 2 exceeds the single neighbour a two-page pager has, so both pages stay alive
        // and keep their state while switching.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // setCurrentItem triggers onPageSelected below, which finds the tab already at
                // this position and does nothing more.
                viewPager.setCurrentItem(position);
                updateTabStyle(position);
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
                // This guard stops a tab-driven change from setting the tab and restyling a second
                // time.
                if (tabLayout.getCurrentTab() != position) {
                    tabLayout.setCurrentTab(position);
                    updateTabStyle(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    /**
     * Handles only positions 0 and 1; any other position leaves the sizes unchanged. For position
     * 1, title 1 becomes 17sp and title 0 becomes 15sp.
     */
    private void updateTabStyle(int position) {
        switch (position) {
            case 0:
                TextView rbAccountTab = tabLayout.getTitleView(position);
                TextView rbPasswordTab = tabLayout.getTitleView(1);
                rbAccountTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                rbPasswordTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                break;
            case 1:
                TextView rbPasswordTab1 = tabLayout.getTitleView(0);
                TextView rbAccountTab1 = tabLayout.getTitleView(position);
                rbAccountTab1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                rbPasswordTab1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                break;
        }
    }


    @Override
    public void b_() {

    }

    @Override
    public void d_() {

    }

    @Override
    public void a_(@NonNull String message) {
        // A null message is rejected before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void a(@NonNull Intent intent) {
        // A null intent is rejected before anything is started.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void e_() {

    }
}
