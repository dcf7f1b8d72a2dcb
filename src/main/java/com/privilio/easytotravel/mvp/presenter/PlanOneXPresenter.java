/*
 * Manages a single-level plan list: initAdapter creates the adapter once and applies the starting
 * selection, showPlans fills it, and clicks change the selection. Each selection change reports
 * the first ListBean of the selected plan, together with the index, to the view through
 * navigateToDetail. The list of every plan that is shown or clicked must hold at least one entry,
 * since get(0) is read without a check.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privilio.yza.easytotravel.mvp.contract.PlanOneXContract;
import com.privilio.yza.easytotravel.mvp.model.entity.PlanOneXBean;
import com.privilio.yza.easytotravel.mvp.ui.adapter.PayRatioAdapter2;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Depends on the injection of the Model and the View to implement the function of the View
 */
@FragmentScope
public class PlanOneXPresenter extends BasePresenter<PlanOneXContract.Model, PlanOneXContract.View2> {
    /**
     * Index of the selected plan, and the value sent as firstRate.
     */
    private int selectedPlan = 0;
    private HashMap<String, Integer> params = new HashMap<>();

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    private PayRatioAdapter2 planAdapter;

    @Inject
    public PlanOneXPresenter(PlanOneXContract.Model model, PlanOneXContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * On the first call the adapter is created and highlights planIndex. On later calls only
     * selectedPlan changes, and the adapter's highlighted position is left as it was.
     */
    public void initAdapter(int planIndex) {
        selectedPlan = planIndex;
        
        // One Plan Adapter
        if (planAdapter == null) {
            planAdapter = new PayRatioAdapter2(null);
            mRootView.setPlanOneXAdapter(planAdapter);
            planAdapter.setSelectedPosition(selectedPlan);
            planAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (baseQuickAdapter, view, index) -> {
                onPlanClick(baseQuickAdapter, view, index);
            });
        }
    }

    private void onPlanClick(BaseQuickAdapter baseQuickAdapter, View view, int index) {
        selectedPlan = index;
        planAdapter.setSelectedPosition(selectedPlan);
        // Uses the first entry of the clicked plan's list as the detail to show.
        navigateToDetail((PlanOneXBean.ListBean) ((PlanOneXBean) baseQuickAdapter.getData().get(index)).getList().get(0));
    }

    /**
     * Show plan bean
     */
    public void showPlans(ArrayList<PlanOneXBean> planOneXBeans) {
        // Sets the data but does not re-apply the highlight, so the position from initAdapter or
        // the last click stays. selectedPlan must index a plan in this list.
        planAdapter.setNewData(planOneXBeans);
        navigateToDetail((PlanOneXBean.ListBean) planOneXBeans.get(selectedPlan).getList().get(0));
    }

    private void navigateToDetail(PlanOneXBean.ListBean detailBean) {
        params.put("firstRate", selectedPlan);
        // The tab value is fixed at 1 for this presenter; the shared map is refilled on each call.
        params.put("tab", 1);
        mRootView.showPlanOneXItem(detailBean, params);
    }

    @Override
    public void onDestroy() {
        // Clears the injected fields after super.onDestroy() so they are not held.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
