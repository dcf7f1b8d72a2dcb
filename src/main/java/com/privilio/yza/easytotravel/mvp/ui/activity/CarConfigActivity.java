/*
 * Shows a car model's configuration groups as a vertical list with one tab per group, and keeps
 * the two in step. initData sets up the list, reads the cmId extra and asks the presenter for
 * groups. The presenter answers through showConfigGroups, which fills the adapter and builds the
 * tabs. After that, tapping a tab scrolls to its group, a scroll state change selects the tab of
 * the topmost row, and only the selected tab's title is bold.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.di.component.CarConfigComponent;
import com.privilio.yza.easytotravel.di.module.CarConfigModule;
import com.privilio.yza.easytotravel.mvp.contract.ConfigGroupContract;
import com.privilio.yza.easytotravel.mvp.model.entity.ConfigGroupBean;
import com.privilio.easytotravel.mvp.presenter.CarConfigPresenter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.ConfigGroupAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class CarConfigActivity extends BaseActivity<CarConfigPresenter>
        implements ConfigGroupContract.ConfigGroupView{

    @BindView(R.id.rv_config)
    RecyclerView rvConfig;
    @BindView(R.id.tab_Layout)
    TabLayout tabLayout;

    private ConfigGroupAdapter adapter;
    /**
     * The adapter starts on this empty list until setNewData supplies the loaded groups.
     */
    private List<ConfigGroupBean> mData=new ArrayList<>();
    LinearLayoutManager layoutManager;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        CarConfigComponent
                .builder()
                .appComponent(appComponent)
                .carConfigModule(new CarConfigModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_car_config;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        layoutManager=new LinearLayoutManager(this);
        adapter=new ConfigGroupAdapter(mData);
        rvConfig.setLayoutManager(layoutManager);
        rvConfig.setAdapter(adapter);

        String cmId = getIntent().getStringExtra("cmId");

        mPresenter.loadConfigGroups(cmId);

        // On each scroll state change, the adapter position of the first attached child picks the
        // tab. For example, with groups A, B and C and B's row on top, tab 1 is selected. A newly
        // selected tab fires onTabSelected, which snaps B to the top, while an already selected
        // tab goes to the empty onTabReselected.
        rvConfig.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getLayoutManager() != null){
                    View firstChild = layoutManager.getChildAt(0);
                    // Before the groups load, the list has no child, so nothing is selected.
                    if (firstChild != null){
                        int firstVisiPos = layoutManager.getPosition(firstChild);
                        tabLayout.getTabAt(firstVisiPos).select();
                    }
                }
            }
        });
    }

    @OnClick(R.id.ll_back)
    public void back(){
        killMyself();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Halts any running scroll before teardown, so scroll state callbacks stop driving the
        // tabs.
        rvConfig.stopScroll();
        super.onDestroy();
    }

    @Override
    public void showConfigGroups(List<ConfigGroupBean> groups) {
        adapter.setNewData(groups);
        // Adds one tab per group in list order, so tab i matches adapter position i, which both
        // listeners rely on.
        for (int i = 0; i < groups.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(groups.get(i).getGroupName()));
        }

        // 首个标签的文字加粗
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        // The listener is registered after the tabs, so the automatic selection of the first tab
        // never reaches onTabSelected, and this code bolds that tab by hand. Child 0 of the
        // TabLayout is treated as the tab strip, and child 1 of each tab view as its title.
        LinearLayout llTab=(LinearLayout)linearLayout.getChildAt(0);
        // Skipped when there are no groups, because then no tab view exists.
        if (llTab != null) {
            TextView tabView = (TextView) llTab.getChildAt(1);
            tabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Offset 0 puts the chosen group's first row at the very top of the list.
                layoutManager.scrollToPositionWithOffset(tab.getPosition(), 0);
                LinearLayout llTab = (LinearLayout) ((LinearLayout)tabLayout.getChildAt(0)).getChildAt(tab.getPosition());
                TextView tabView = (TextView) llTab.getChildAt(1);
                tabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Follows the same view path as above and restores normal weight, so only the
                // selected tab stays bold.
                LinearLayout llTab = (LinearLayout) ((LinearLayout)tabLayout.getChildAt(0)).getChildAt(tab.getPosition());
                TextView tabView = (TextView) llTab.getChildAt(1);
                tabView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
