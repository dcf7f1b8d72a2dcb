/*
 * Shows one or two vehicle package lists in a ViewPager, with a tab strip kept in step with the
 * pages. A factory method stores the plan type and the bean lists in the arguments, and initData
 * reads them back. initData always builds the normal list page and adds a second page only for
 * PLAN_TYPE_0 with a non-empty OneXBean list; with a single page, the tab strip and divider are
 * hidden. Tab taps move the pager and page swipes move the tab. If setScrollOnLoad(true) was
 * called before initData, package 0 of the normal list is selected after a delay.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.OneXBean;
import com.privilio.yza.easytotravel.mvp.model.entity.TabEntity;
import com.privilio.yza.easytotravel.mvp.model.entity.TraditionBean;
import com.privilio.yza.easytotravel.mvp.ui.adapter.FragmentAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The item-click and c_2 callbacks below have empty bodies; all of the work is in initData and its
 * two listeners.
 */
public class SchemeFragment2 extends BaseFragment implements BaseQuickAdapter.OnItemClickListener,
        com.jess.arms.mvp.c_2 {
    @BindView(R.id.sub_tab_layout)
    public CommonTabLayout subTabLayout;
    @BindView(R.id.content_view_pager)
    public ViewPager contentViewPager;

    /**
     * Of these plan types, only PLAN_TYPE_0 affects the code shown: it is the one value that
     * allows the second page.
     */
    public static final int PLAN_TYPE_0 = 0;
    public static final int PLAN_TYPE_1 = 1;
    public static final int PLAN_TYPE_2 = 2;
    public static final int PLAN_TYPE_3 = 3;
    public static final int PLAN_TYPE_4 = 4;
    public static final int PLAN_TYPE_5 = 5;
    /**
     * Stays PLAN_TYPE_0 until initData overwrites it from the arguments.
     */
    private int planType = PLAN_TYPE_0;
    @BindView(R.id.divider)
    public View divider;
    private AdviceVehiclePackageListFragment oneXFragment;
    private AdviceVehiclePackageListFragment normalFragment;
    /**
     * The list order is the page order and the tab order: index 0 is the normal list and index 1,
     * when present, is the converted OneXBean list.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private PagerAdapter pagerAdapter;
    private ArrayList<OneXBean> oneXBeans;
    private ArrayList<TraditionBean> traditionBeans;

    /**
     * Both lists are stored as Serializable and read back in initData as ArrayList, so callers
     * should pass ArrayList instances.
     */
    public static SchemeFragment2 newInstance(int planType, List<OneXBean> oneXBeans, List<TraditionBean> list) {
        SchemeFragment2 fragment = new SchemeFragment2();
        Bundle args = new Bundle();
        args.putInt("planType", planType);
        args.putSerializable("oneXBeans", (Serializable) oneXBeans);
        args.putSerializable("list", (Serializable) list);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves out the oneXBeans key, so initData reads null for it and shows only the normal page.
     */
    public static SchemeFragment2 newInstance(int planType, List<TraditionBean> list) {
        SchemeFragment2 fragment = new SchemeFragment2();
        Bundle args = new Bundle();
        args.putInt("planType", planType);
        args.putSerializable("list", (Serializable) list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scheme_new, container, false);
        return view;
    }

    @Override
    public void setData(@Nullable Object data) {

    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getArguments() must be non-null, so the fragment has to be created through newInstance.
        planType = getArguments().getInt("planType");
        traditionBeans = (ArrayList<TraditionBean>) getArguments().getSerializable("list");
        oneXBeans = (ArrayList<OneXBean>) getArguments().getSerializable("oneXBeans");

        List<String> mTitles = new ArrayList<>();
        final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

        normalFragment = AdviceVehiclePackageListFragment.newInstance(traditionBeans);
        // The hashCode suffix gives each page instance its own tag, even when several
        // SchemeFragment2 instances exist at once.
        normalFragment.setPageTag("normalVehiclePackageListFragment_" + normalFragment.hashCode());
        fragments.add(normalFragment);
        mTitles.add("灵活分期");

        // All three conditions must hold. For example, planType 0 with three OneXBeans gives two
        // tabs. planType 0 with an empty or null list, or planType 2 with any list, gives one page
        // and hides the tab strip.
        if (planType == PLAN_TYPE_0 && oneXBeans != null && !oneXBeans.isEmpty()) {
            mTitles.add("先用一年");
            subTabLayout.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            oneXFragment = AdviceVehiclePackageListFragment.newInstance(convertToTraditionBeans(oneXBeans));
            oneXFragment.setPageTag("oneXVehiclePackageListFragment_" + oneXFragment.hashCode());
            fragments.add(oneXFragment);
        } else {
            subTabLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        // Builds one tab entity per title, so the tab count always equals the page count.
        for (int i = 0; i < mTitles.size(); i++) {
            mTabEntities.add(new TabEntity(mTitles.get(i)));
        }
        subTabLayout.setTabData(mTabEntities);
        pagerAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        contentViewPager.setAdapter(pagerAdapter);
        // A swipe to page n selects tab n through selectTab.
        contentViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // A tap on tab n moves the pager. The resulting onPageSelected reaches selectTab, which
        // finds tab n already current and does nothing, so the two listeners do not loop.
        subTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                contentViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Starts both the tab strip and the pager on the first page, the normal list.
        selectTab(0);
        contentViewPager.setCurrentItem(0);

        // Posted on a Handler bound to the current thread's looper and run 300 ms later, after
        // initData has returned, rather than during it.
        if (scrollOnLoad) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    normalFragment.selectPackage(0);
                }
            }, 300L);
        }
    }

    /**
     * Wraps each OneXBean in a TraditionBean so the same list fragment type can show both pages. A
     * null input gives an empty list.
     */
    private ArrayList<TraditionBean> convertToTraditionBeans(ArrayList<OneXBean> oneXBeans) {
        ArrayList<TraditionBean> beans = new ArrayList<>();
        if (oneXBeans != null) {
            for (OneXBean bean : oneXBeans) {
                beans.add(new TraditionBean(bean));
            }
        }
        return beans;
    }

    /**
     * Calls setCurrentTab only when the position differs from the current tab, which stops the tab
     * and pager listeners from calling each other again.
     */
    private void selectTab(int position) {
        if (subTabLayout.getCurrentTab() != position) {
            subTabLayout.setCurrentTab(position);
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

    }

    @Override
    public void a(@NonNull Intent intent) {

    }

    @Override
    public void e_() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent event) {

    }

    /**
     * Read only once, inside initData, so changing it afterwards has no effect on the current
     * view.
     */
    private boolean scrollOnLoad = false;

    /**
     * Must be called before initData runs to have any effect.
     */
    public void setScrollOnLoad(boolean scrollOnLoad) {
        this.scrollOnLoad = scrollOnLoad;
    }
}
