package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.TabEntity;
import com.privilio.yza.easytotravel.mvp.ui.adapter.FragmentAdapter;
import com.privilio.yza.easytotravel.mvp.ui.fragment.BuyerShowFragment;
import com.privilio.yza.easytotravel.mvp.ui.fragment.MyShowFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 买家秀: two tabs, every buyer's shows (BuyerShowFragment) and the user's own (MyShowFragment),
 * each a page of the ViewPager; the tab strip and the pager follow each other.
 */
public class BuyerShowActivity extends BaseActivity {

    @BindView(R.id.tab_Layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_buyer_show;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String[] titles = {getString(R.string.buyer_show_tab_all), getString(R.string.buyer_show_tab_mine)};
        List<Fragment> fragments = Arrays.asList(BuyerShowFragment.newInstance(), MyShowFragment.newInstance());
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (String title : titles) {
            tabs.add(new TabEntity(title));
        }
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setTabData(tabs);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }
        });
    }

    @OnClick(R.id.ll_back)
    public void back() {
        finish();
    }
}
