/*
 * Shows three message pages, titled by tabTitles, as ViewPager pages under a CommonTabLayout,
 * opening on the tab given by the "index" extra. setupTabs fills the fragments and tab entries in
 * the same order, attaches the adapter, and installs two listeners that keep tab and page in step:
 * a tab tap moves the pager and a page swipe moves the tab. The fragments come from field
 * initializers and setupActivityComponent is empty, so nothing is injected here.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.TabEntity;
import com.privilio.yza.easytotravel.mvp.ui.adapter.FragmentAdapter;
import com.privilio.yza.easytotravel.mvp.ui.fragment.NoticeMsgFragment;
import com.privilio.yza.easytotravel.mvp.ui.fragment.OrderMsgFragment;
import com.privilio.yza.easytotravel.mvp.ui.fragment.SystemMsgFragment;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity {


    @BindView(R.id.tab_Layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private OrderMsgFragment orderFragment = OrderMsgFragment.newInstance();
    private NoticeMsgFragment noticeFragment = NoticeMsgFragment.newInstance();
    private SystemMsgFragment systemFragment = SystemMsgFragment.newInstance();
    private List<Fragment> fragments = new ArrayList<>();
    private String[] tabTitles = new String[]{"订单信息", "平台公告", "系统信息"};


    /**
     * Tab数据列表
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    /**
     * index picks the starting tab, 0 to 2 in tabTitles order; setupTabs reads it with a default
     * of 0 when the extra is absent.
     */
    public static void start(Context context, int index) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra("index", index);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_message;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setupTabs();
    }

    private void setupTabs() {

        int index = getIntent().getIntExtra("index", 0);
        fragments.add(orderFragment);
        fragments.add(noticeFragment);
        fragments.add(systemFragment);
        // One tab entry per title gives three tabs that match the three fragments by position.
        for (int i = 0; i < tabTitles.length; i++) {
            CustomTabEntity tab = new TabEntity(tabTitles[i]);
            tabEntities.add(tab);
        }
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(),
                fragments, tabTitles));
        tabLayout.setTabData(tabEntities);
        tabLayout.setCurrentTab(index);
        // A limit of 3 with only three pages keeps every page alive when switching, instead of
        // recreating distant ones.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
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
                // Skips setting the tab when it already matches, as after a tab tap has already
                // moved both.
                if (tabLayout.getCurrentTab() != position) {
                    tabLayout.setCurrentTab(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Moves the pager to the same index already set on the tab, so both start on the requested
        // page.
        viewPager.setCurrentItem(index);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
