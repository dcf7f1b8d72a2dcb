/*
 * Drives a three-level installment picker: ratios, each holding terms, each holding
 * remaining-payment options, shown through three adapters that initAdapters creates and hands to
 * the view. The selection is kept as three indices. A click on a higher level refills the lower
 * adapters and caps the lower indices to the new list sizes, while loadInstallments fetches the
 * data and applies the stored indices. Whenever a full path reaches one remaining-payment entry,
 * navigateToDetail passes that entry and the three indices to the view. initAdapters must run
 * before loadInstallments, because the result handler writes straight into the adapters.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.contract.InstallmentContract;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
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
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Depends on the injection of the Model and the View to implement the function of the View
 */
@FragmentScope
public class PlanDepositPresenter extends BasePresenter<InstallmentContract.Model, InstallmentContract.View2> {
    /**
     * Index into the ratio list. When loaded data arrives it is used without any check, so it must
     * be within that list.
     */
    private int selectedInstallment = 0;
    /**
     * Index into the chosen ratio's term list. A value of -1 is resolved to the last term when
     * data loads. Clicks cap it only at the top of the range.
     */
    private int selectedTerm = 0;
    /**
     * Index into the chosen term's remaining-payment list, with the same -1 and capping rules as
     * selectedTerm.
     */
    private int selectedRemaining = 0;
    /**
     * One map shared by every navigateToDetail call: the same object is refilled and handed to the
     * view each time.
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

    /**
     * Created together in initAdapters, so all three exist before any of their click listeners can
     * fire.
     */
    private InstallmentRatioAdapter installmentAdapter;
    private InstallmentTermAdapter termAdapter;
    private RemainingPayAdapter remainingAdapter;

    @Inject
    public PlanDepositPresenter(InstallmentContract.Model model, InstallmentContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Stores the three starting indices, then builds each adapter only if it does not exist yet. A
     * second call therefore changes only the indices and does not register the listeners again.
     * Passing -1 for term or remaining leaves the choice to loadInstallments, which picks the last
     * entry.
     */
    public void initAdapters(int installmentIndex, int termIndex, int remainingIndex) {
        selectedInstallment = installmentIndex;
        selectedTerm = termIndex;
        selectedRemaining = remainingIndex;
        
        // Installment Adapter
        if (installmentAdapter == null) {
            installmentAdapter = new InstallmentRatioAdapter(null);
            // The ratio adapter reaches the view through setTermAdapter, and the term adapter
            // below goes through setDetailAdapter.
            mRootView.setTermAdapter(installmentAdapter);
            // Ratio click: the current term and remaining indices are kept when they still fit the
            // new lists, so switching ratio preserves the position lower down where it can.
            installmentAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (baseQuickAdapter, view, index) -> {
                selectedInstallment = index;
                installmentAdapter.setSelectedPosition(selectedInstallment);
                PlanInstallmentBean ratio = (PlanInstallmentBean) baseQuickAdapter.getData().get(index);
                if (ratio.getList() != null && ratio.getList().size() > 0) {
                    // Caps only the upper end. Example: selectedTerm 4 with a ratio holding 3
                    // terms becomes 2, while selectedTerm 1 stays 1.
                    selectedTerm = selectedTerm > ratio.getList().size() - 1 ? ratio.getList().size() - 1 : selectedTerm;
                    termAdapter.setNewData(ratio.getList());
                    termAdapter.setSelectedPosition(selectedTerm);
                    // Navigation happens only when the chosen term has at least one remaining
                    // entry, after that index has been capped the same way.
                    if (ratio.getList().get(selectedTerm).getList() != null && ratio.getList().get(selectedTerm).getList().size() > 0) {
                        selectedRemaining = selectedRemaining > ratio.getList().get(selectedTerm).getList().size() - 1 ? ratio.getList().get(selectedTerm).getList().size() - 1 : selectedRemaining;
                        remainingAdapter.setNewData(ratio.getList().get(selectedTerm).getList());
                        remainingAdapter.setSelectedPosition(selectedRemaining);
                        navigateToDetail(ratio.getList().get(selectedTerm).getList().get(selectedRemaining));
                    } else {
                        // The term has no remaining options, so the remaining list is cleared and
                        // showRemaining is not called.
                        remainingAdapter.setNewData((List) null);
                    }
                } else {
                    // The ratio has no terms, so only the term list is cleared; the remaining
                    // adapter keeps its current data.
                    termAdapter.setNewData((List) null);
                }
            });
        }
        
        // Term Adapter
        if (termAdapter == null) {
            termAdapter = new InstallmentTermAdapter(null);
            mRootView.setDetailAdapter(termAdapter);
            // Term click: the ratio index is unchanged, and the remaining index is capped against
            // the clicked term's list before it is used.
            termAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (baseQuickAdapter, view, index) -> {
                selectedTerm = index;
                termAdapter.setSelectedPosition(selectedTerm);
                PlanInstallmentBean.ListTerm detail = (PlanInstallmentBean.ListTerm) baseQuickAdapter.getData().get(index);
                if (detail.getList() != null && detail.getList().size() > 0) {
                    remainingAdapter.setNewData(detail.getList());
                    // Example: selectedRemaining 5 with 2 options becomes 1.
                    selectedRemaining = selectedRemaining > detail.getList().size() - 1 ? detail.getList().size() - 1 : selectedRemaining;
                    remainingAdapter.setSelectedPosition(selectedRemaining);
                    PlanInstallmentBean.ListTerm.ListRemaining remaining = detail.getList().get(selectedRemaining);
                    navigateToDetail(remaining);
                } else {
                    remainingAdapter.setNewData((List) null);
                }
            });
        }
        
        // Remaining Adapter
        if (remainingAdapter == null) {
            remainingAdapter = new RemainingPayAdapter(null);
            mRootView.setRemainingAdapter(remainingAdapter);
            // Remaining click: the index comes from the list on screen, so it is stored as is with
            // no capping.
            remainingAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (baseQuickAdapter, view, index) -> {
                selectedRemaining = index;
                remainingAdapter.setSelectedPosition(selectedRemaining);
                PlanInstallmentBean.ListTerm.ListRemaining remaining = (PlanInstallmentBean.ListTerm.ListRemaining) baseQuickAdapter.getData().get(index);
                navigateToDetail(remaining);
            });
        }
    }

    /**
     * Load installment bean
     */
    public void loadInstallments(String productId) {
        // Fetches the installment data for the product with a fixed second argument. Stream errors
        // go to the ErrorHandleSubscriber built on errorHandler, not to this code.
        mModel.fetchInstallments(productId, "05020003")
                .compose(RxTransformers.withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object response) {
                        // The subscriber is raw, so onNext receives Object and casts it to the
                        // expected response type.
                        handleInstallmentResult((BaseResponse<List<PlanInstallmentBean>>) response);
                    }

                    public void handleInstallmentResult(BaseResponse<List<PlanInstallmentBean>> response) {
                        // On a failed response or null data nothing is updated, and the adapters
                        // keep their earlier content.
                        if (response.isSuccess() && response.getData() != null) {
                            List<PlanInstallmentBean> planInstallmentBeans = response.getData();
                            installmentAdapter.setNewData(planInstallmentBeans);
                            // selectedInstallment has no -1 case and no check, so it must already
                            // index a ratio in the returned list.
                            installmentAdapter.setSelectedPosition(selectedInstallment);
                            if (response.getData().get(selectedInstallment).getList() != null && response.getData().get(selectedInstallment).getList().size() > 0) {
                                termAdapter.setNewData(response.getData().get(selectedInstallment).getList());
                                // Resolves -1 to the last term, for example 3 terms give index 2.
                                // It is stored back so that later clicks and params use the
                                // resolved value. Any other value is used unchanged.
                                selectedTerm = selectedTerm == -1 ? response.getData().get(selectedInstallment).getList().size() - 1 : selectedTerm;
                                termAdapter.setSelectedPosition(selectedTerm);
                                if (response.getData().get(selectedInstallment).getList().get(selectedTerm).getList() != null && response.getData().get(selectedInstallment).getList().get(selectedTerm).getList().size() > 0) {
                                    remainingAdapter.setNewData(response.getData().get(selectedInstallment).getList().get(selectedTerm).getList());
                                    // Resolves -1 to the last remaining option in the same way
                                    // before it indexes the list.
                                    selectedRemaining = selectedRemaining == -1 ? response.getData().get(selectedInstallment).getList().get(selectedTerm).getList().size() - 1 : selectedRemaining;
                                    remainingAdapter.setSelectedPosition(selectedRemaining);
                                    PlanInstallmentBean.ListTerm.ListRemaining remaining = response.getData().get(selectedInstallment).getList().get(selectedTerm).getList().get(selectedRemaining);
                                    navigateToDetail(remaining);
                                } else {
                                    remainingAdapter.setNewData((List) null);
                                }
                            } else {
                                termAdapter.setNewData((List) null);
                            }
                        }
                    }
                });
    }

    /**
     * Reads the indices from the fields, so every caller updates them before calling here. The tab
     * entry is a constant 2 in this presenter.
     */
    private void navigateToDetail(PlanInstallmentBean.ListTerm.ListRemaining detailBean) {
        params.put("firstRate", selectedInstallment);
        params.put("term", selectedTerm);
        params.put("remaining", selectedRemaining);
        params.put("tab", 2);
        mRootView.showRemaining(detailBean, params);
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown first, then drops the four injected references.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
