/*
 * Builds a tabbed pager of article lists. For each title in R.array.home_mdc_categories it creates
 * one MdcListFragment and one tab entry, in the same loop, so tab position i and page position i
 * always name the same category. Selecting a tab moves the pager and swiping the pager selects the
 * tab, keeping the two in step both ways. No presenter or injection is used; the views are looked
 * up directly in initData.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.TabEntity;
import com.privilio.yza.easytotravel.mvp.ui.adapter.FragmentAdapter;
import com.privilio.yza.easytotravel.mvp.ui.fragment.MdcListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Car-knowledge (MDC) articles, one tab per category (R.array.home_mdc_categories, tab i showing
 * category i + 1), each page an MdcListFragment. Opened from the home page's article section.
 */
public class MdcActivity extends BaseActivity {

    private CommonTabLayout tabLayout;
    private ViewPager viewPager;

    public static void start(Context context) {
        ArmsUtils.startActivity(new Intent(context, MdcActivity.class));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_mdc;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Found by id after initView's layout has been set, since this activity has no bound
        // fields.
        tabLayout = findViewById(R.id.tab_Layout);
        viewPager = findViewById(R.id.viewPager);
        findViewById(R.id.iv_mdc_back).setOnClickListener(v -> finish());

        String[] titles = getResources().getStringArray(R.array.home_mdc_categories);
        List<Fragment> fragments = new ArrayList<>();
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // For example, three titles give three fragments and three tabs, with pages 0 to 2 and tab
        // positions 0 to 2 in matching order.
        for (int i = 0; i < titles.length; i++) {
            fragments.add(MdcListFragment.newInstance(i + 1));
            tabEntities.add(new TabEntity(titles[i]));
        }
        // The adapter also gets the titles, so its page titles match the tab labels.
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            // Tapping the tab that is already selected does nothing.
            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Skips the call when the tab already shows this page, as it does when the change
                // began with onTabSelect.
                if (tabLayout.getCurrentTab() != position) {
                    tabLayout.setCurrentTab(position);
                }
            }
        });
    }

    /**
     * Empty because this screen has no injected fields.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
