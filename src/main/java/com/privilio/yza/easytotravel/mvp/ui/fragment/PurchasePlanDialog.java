/*
 * Shows a bottom dialog that fetches purchase plans for one model id and turns each non-empty plan
 * list into a page of a ViewPager tied to a tab strip. newInstance stores the model id and an
 * integer map in the arguments; createView reads them, finds the views, then starts loadPlans. The
 * response handler fills three parallel lists (pages, titles, tab entries) and then calls
 * setupTabsAndPager, which hands every page the same Message and links tab and pager selection.
 * The selected tab title is drawn at 17sp and the others at 15sp.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.model.api2.UserApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.PlanInstallmentBean;
import com.privilio.yza.easytotravel.mvp.model.entity.PlanInstsallmentContent;
import com.privilio.yza.easytotravel.mvp.model.entity.PlanOneXBean;
import com.privilio.yza.easytotravel.mvp.model.entity.TabEntity;
import com.privilio.yza.easytotravel.mvp.ui.activity.VehicleDetailActivity;
import com.privilio.yza.easytotravel.mvp.ui.adapter.FragmentAdapter;
import com.privilio.yza.easytotravel.mvp.ui.widget.BottomDialog;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 购车方案
 */
@SuppressLint("ValidFragment")
public class PurchasePlanDialog extends BottomDialog implements IView {
    private View mRootView;
    private String mModelId;
    /**
     * Map passed to newInstance; its "tab" entry picks the first page, and the whole map reaches
     * each page as message.obj.
     */
    private HashMap<String, Integer> mArguments;
    private PlanInstallmentFragment mInstallmentFragment;
    private PlanOneXFragment mOneXFragment;
    private PlanDepositFragment mDepositFragment;
    private ViewPager viewPager;
    private CommonTabLayout tabLayout;
    private int currentTab;
    /**
     * Equals the "tab" key that createView reads from the map.
     */
    public static final String KEY_TAB = "tab";
    public static final String KEY_TERM = "term";
    public static final String KEY_FIRST_RATE = "firstRate";
    public static final String KEY_REMAINING = "remaining";

    /**
     * The keys "modelId" and "map" must match the ones createView reads back, or the lookups there
     * return null.
     */
    public static PurchasePlanDialog newInstance(String modelId, HashMap<String, Integer> arguments) {
        Bundle args = new Bundle();
        args.putString("modelId", modelId);
        args.putSerializable("map", arguments);
        PurchasePlanDialog fragment = new PurchasePlanDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Kept in step: index i of fragments, titles and tabEntities all describe the same page,
     * filled only by the response handler.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup container) {
        mRootView = layoutInflater.inflate(R.layout.layout_more_purchase_plan, null);
        mModelId = getArguments().getString("modelId");
        mArguments = (HashMap<String, Integer>) getArguments().getSerializable("map");
        // Auto-unboxing needs a "tab" entry in the map; a missing key throws NullPointerException
        // here.
        currentTab = mArguments.get("tab");
        // Views are looked up before the request starts, since the response handler uses tabLayout
        // and viewPager.
        initViews();
        loadPlans();
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置宽度为屏宽
        Window window = getDialog().getWindow();
        // Set in onStart, when the dialog window exists: full screen width and a fixed height of
        // 550dp.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ArmsUtils.dip2px(getActivity(), 550.0F));
        window.setBackgroundDrawable(null);
    }
    private void initViews() {
        tabLayout = mRootView.findViewById(R.id.tab_Layout);
        viewPager = mRootView.findViewById(R.id.pager);
        // The close icon dismisses the dialog.
        mRootView.findViewById(R.id.iv_close).setOnClickListener(v -> onCloseClick(v));
    }

    private void onCloseClick(View v) {
        getDialog().dismiss();
    }

    private void setupTabsAndPager() {
        Message message = Message.obtain();
        message.what = 0;
        // The model id must be a decimal integer string, or Integer.valueOf throws
        // NumberFormatException.
        message.arg1 = Integer.valueOf(mModelId);
        // Pages receive the same map instance as the dialog holds, not a copy.
        message.obj = mArguments;
        // Every page gets the same message, so each fragment in the list must be a
        // BaseFragment or the cast fails.
        for (Fragment fragment : fragments) {
            ((com.jess.arms.base.BaseFragment) fragment).setData(message);
        }

        viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments, titles.toArray(new String[]{})));
        tabLayout.setTabData(tabEntities);
        // Clamps the requested tab to the last page: with tab 2 but only two pages, min(2, 1)
        // gives 1.
        currentTab = Math.min(currentTab, fragments.size() - 1);
        tabLayout.setCurrentTab(currentTab);
        viewPager.setCurrentItem(currentTab);
        updateTabTextSize(currentTab);
        // A limit of 3 covers all three possible pages, so none is destroyed when swiping.
        viewPager.setOffscreenPageLimit(3);
        // A tab tap moves the pager and resizes the titles; onPageSelected then finds the tab
        // already current and does nothing.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                updateTabTextSize(position);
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
                // Skips the update when the tab already matches, which is the case after a tab
                // tap.
                if (tabLayout.getCurrentTab() != position) {
                    tabLayout.setCurrentTab(position);
                    updateTabTextSize(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void loadPlans() {
        UserApi api = ArmsUtils.obtainAppComponentFromContext(getActivity()).repositoryManager().obtainRetrofitService(UserApi.class);
        // The request runs on the io scheduler, and the cast activity is handed to the loading
        // transformer.
        api.queryPlanList(mModelId)
                .subscribeOn(Schedulers.io())
                .compose(RxTransformers.withLoading((com.jess.arms.mvp.c_2) getActivity()))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PlanInstsallmentContent>>(ArmsUtils.obtainAppComponentFromContext(getActivity()).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<PlanInstsallmentContent> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            PlanInstsallmentContent content = response.getData();
                            // The casts require the entity lists to be ArrayList instances, else
                            // ClassCastException.
                            ArrayList<PlanInstallmentBean> tranditionList = (ArrayList<PlanInstallmentBean>)content.tranditionList;
                            ArrayList<PlanOneXBean> onexList = (ArrayList<PlanOneXBean>)content.onexList;
                            ArrayList<PlanInstallmentBean> cashList = (ArrayList<PlanInstallmentBean>)content.cashList;
                            // Check order fixes page order: installment, one-year, deposit; with
                            // only the last two lists non-empty they become pages 0 and 1.
                            if (null != tranditionList && !tranditionList.isEmpty()) {
                                mInstallmentFragment = PlanInstallmentFragment.newInstance(tranditionList);
                                fragments.add(mInstallmentFragment);
                                titles.add("灵活分期");
                            }
                            if (null != onexList && !onexList.isEmpty()) {
                                mOneXFragment = PlanOneXFragment.newInstance(onexList);
                                fragments.add(mOneXFragment);
                                titles.add("先用一年");
                            }
                            if (null != cashList && !cashList.isEmpty()) {
                                mDepositFragment = PlanDepositFragment.newInstance(cashList);
                                fragments.add(mDepositFragment);
                                titles.add("保证金");
                            }
                            // One tab entry per page, built from titles so labels line up with
                            // pages.
                            for (int i = 0; i < fragments.size(); i++) {
                                tabEntities.add(new TabEntity(titles.get(i)));
                            }
                            // When all three lists are empty nothing is set up, leaving a
                            // dialog with no pages.
                            if (!fragments.isEmpty()) {
                                setupTabsAndPager();
                            }
                        } else {
                            // A failed or empty response shows a toast and closes the dialog.
                            ArmsUtils.makeText(getActivity(), "暂无更多方案，如有需要，请联系客服");
                            dismiss();
                        }
                    }
                });
    }

    /**
     * Resets every title to 15sp first, then enlarges the selected one, so only one title is ever
     * large.
     */
    private void updateTabTextSize(int position) {
        resetTabTextSizes(tabLayout);
        TextView selectedTab = tabLayout.getTitleView(position);

        if (selectedTab != null) {
            selectedTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);
        }
    }

    private void resetTabTextSizes(CommonTabLayout tabHost) {
        // 恢复所有标签的字体大小
        if (tabHost != null) {
            // Relies on getTitleView returning a view for each index below getTabCount.
            for (int i = 0; i < tabHost.getTabCount(); i++) {
                tabHost.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F); // 默认字体大小
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void b_() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void d_() {

    }

    @Override
    public void e_() {

    }
}
