/*
 * Keeps the same three-level selection of ratio, term and remaining payment as a cascading picker,
 * but the caller supplies the data through showInstallments instead of this presenter fetching it.
 * initAdapters builds the three adapters once, hands them to the view's summary setters, and
 * routes each click to its own handler. Each handler updates its index, refills and caps the
 * levels below, and reports the resulting entry through navigateToDetail. initAdapters must be
 * called before showInstallments or any click, since those paths dereference the adapters.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privilio.yza.easytotravel.mvp.contract.InstallmentSummaryContract;
import com.privilio.yza.easytotravel.mvp.model.entity.PlanInstallmentBean;
import com.privilio.yza.easytotravel.mvp.ui.adapter.InstallmentRatioAdapter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.InstallmentTermAdapter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.RemainingPayAdapter;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Depends on the injection of the Model and the View to implement the function of the View
 */
@FragmentScope
public class PlanInstallmentPresenter extends BasePresenter<InstallmentSummaryContract.Model, InstallmentSummaryContract.View2> {
    /**
     * Must be a valid index into the list given to showInstallments, which applies it without a
     * check.
     */
    private int selectedInstallment = 0;
    /**
     * Term index; -1 means the last term once showInstallments runs, and clicks cap it to the term
     * count minus one.
     */
    private int selectedTerm = 0;
    /**
     * Remaining-payment index, with the same -1 and capping rules as selectedTerm.
     */
    private int selectedRemaining = 0;
    /**
     * Shared map that is overwritten and passed to the view on every navigation.
     */
    private HashMap<String, Integer> params = new HashMap<>();

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    private InstallmentRatioAdapter installmentAdapter;
    private InstallmentTermAdapter termAdapter;
    private RemainingPayAdapter remainingAdapter;

    @Inject
    public PlanInstallmentPresenter(InstallmentSummaryContract.Model model, InstallmentSummaryContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Sets the indices on every call, but creates the adapters and their listeners only on the
     * first call.
     */
    public void initAdapters(int installmentIndex, int termIndex, int remainingIndex) {
        selectedInstallment = installmentIndex;
        selectedTerm = termIndex;
        selectedRemaining = remainingIndex;
        
        // Installment Adapter
        if (installmentAdapter == null) {
            installmentAdapter = new InstallmentRatioAdapter(null);
            mRootView.setSummaryTermAdapter(installmentAdapter);
            installmentAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (baseQuickAdapter, view, index) -> {
                onInstallmentClick(baseQuickAdapter, view, index);
            });
        }
        
        // Term Adapter
        if (termAdapter == null) {
            termAdapter = new InstallmentTermAdapter(null);
            mRootView.setSummaryDetailAdapter(termAdapter);
            termAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (baseQuickAdapter, view, index) -> {
                onTermClick(baseQuickAdapter, view, index);
            });
        }
        
        // Remaining Adapter
        if (remainingAdapter == null) {
            remainingAdapter = new RemainingPayAdapter(null);
            mRootView.setSummaryRemainingAdapter(remainingAdapter);
            remainingAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (baseQuickAdapter, view, index) -> {
                onRemainingClick(baseQuickAdapter, view, index);
            });
        }
    }

    /**
     * Keeps the lower indices where they still fit. Example: term 3 with 2 terms becomes 1, and
     * then remaining is capped against that term's list.
     */
    private void onInstallmentClick(BaseQuickAdapter baseQuickAdapter, View view, int index) {
        selectedInstallment = index;
        installmentAdapter.setSelectedPosition(selectedInstallment);
        PlanInstallmentBean ratio = (PlanInstallmentBean) baseQuickAdapter.getData().get(index);
        if (ratio.getList() != null && ratio.getList().size() > 0) {
            selectedTerm = selectedTerm > ratio.getList().size() - 1 ? ratio.getList().size() - 1 : selectedTerm;
            termAdapter.setNewData(ratio.getList());
            termAdapter.setSelectedPosition(selectedTerm);
            if (ratio.getList().get(selectedTerm).getList() != null && ratio.getList().get(selectedTerm).getList().size() > 0) {
                selectedRemaining = selectedRemaining > ratio.getList().get(selectedTerm).getList().size() - 1 ? ratio.getList().get(selectedTerm).getList().size() - 1 : selectedRemaining;
                remainingAdapter.setNewData(ratio.getList().get(selectedTerm).getList());
                remainingAdapter.setSelectedPosition(selectedRemaining);
                navigateToDetail(ratio.getList().get(selectedTerm).getList().get(selectedRemaining));
            } else {
                remainingAdapter.setNewData((List) null);
            }
        } else {
            termAdapter.setNewData((List) null);
        }
    }

    /**
     * Changes only the term and remaining indices. The ratio index stays as set by the last ratio
     * click or initAdapters.
     */
    private void onTermClick(BaseQuickAdapter baseQuickAdapter, View view, int index) {
        selectedTerm = index;
        termAdapter.setSelectedPosition(selectedTerm);
        PlanInstallmentBean.ListTerm detail = (PlanInstallmentBean.ListTerm) baseQuickAdapter.getData().get(index);
        if (detail.getList() != null && detail.getList().size() > 0) {
            remainingAdapter.setNewData(detail.getList());
            // Example: selectedRemaining 4 with 3 options becomes 2; values already in range are
            // kept.
            selectedRemaining = selectedRemaining > detail.getList().size() - 1 ? detail.getList().size() - 1 : selectedRemaining;
            remainingAdapter.setSelectedPosition(selectedRemaining);
            PlanInstallmentBean.ListTerm.ListRemaining remaining = detail.getList().get(selectedRemaining);
            navigateToDetail(remaining);
        } else {
            remainingAdapter.setNewData((List) null);
        }
    }

    /**
     * The clicked index is always in range of the displayed list, so no capping is needed.
     */
    private void onRemainingClick(BaseQuickAdapter baseQuickAdapter, View view, int index) {
        selectedRemaining = index;
        remainingAdapter.setSelectedPosition(selectedRemaining);
        PlanInstallmentBean.ListTerm.ListRemaining remaining = (PlanInstallmentBean.ListTerm.ListRemaining) baseQuickAdapter.getData().get(index);
        navigateToDetail(remaining);
    }

    /**
     * Show installment bean
     */
    public void showInstallments(List<PlanInstallmentBean> planInstallmentBeans) {
        // The list must be non-null and hold an entry at selectedInstallment, because it is
        // indexed directly without a check.
        installmentAdapter.setNewData(planInstallmentBeans);
        installmentAdapter.setSelectedPosition(selectedInstallment);
        if (planInstallmentBeans.get(selectedInstallment).getList() != null && planInstallmentBeans.get(selectedInstallment).getList().size() > 0) {
            termAdapter.setNewData(planInstallmentBeans.get(selectedInstallment).getList());
            // -1 becomes the last term, for example 4 terms give 3. Other values are neither
            // capped nor checked here.
            selectedTerm = selectedTerm == -1 ? planInstallmentBeans.get(selectedInstallment).getList().size() - 1 : selectedTerm;
            termAdapter.setSelectedPosition(selectedTerm);
            if (planInstallmentBeans.get(selectedInstallment).getList().get(selectedTerm).getList() != null && planInstallmentBeans.get(selectedInstallment).getList().get(selectedTerm).getList().size() > 0) {
                remainingAdapter.setNewData(planInstallmentBeans.get(selectedInstallment).getList().get(selectedTerm).getList());
                // -1 becomes the last remaining option before the entry is fetched and shown.
                selectedRemaining = selectedRemaining == -1 ? planInstallmentBeans.get(selectedInstallment).getList().get(selectedTerm).getList().size() - 1 : selectedRemaining;
                remainingAdapter.setSelectedPosition(selectedRemaining);
                PlanInstallmentBean.ListTerm.ListRemaining remaining = planInstallmentBeans.get(selectedInstallment).getList().get(selectedTerm).getList().get(selectedRemaining);
                navigateToDetail(remaining);
            } else {
                // The chosen term has no options, so the remaining list is cleared without
                // navigating.
                remainingAdapter.setNewData((List) null);
            }
        } else {
            termAdapter.setNewData((List) null);
        }
    }

    /**
     * Packs the current indices plus a tab value of 0 into the shared map for
     * showSummaryRemaining.
     */
    private void navigateToDetail(PlanInstallmentBean.ListTerm.ListRemaining detailBean) {
        params.put("firstRate", selectedInstallment);
        params.put("term", selectedTerm);
        params.put("remaining", selectedRemaining);
        params.put("tab", 0);
        mRootView.showSummaryRemaining(detailBean, params);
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
