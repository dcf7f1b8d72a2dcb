/*
 * Declares the PlanOneX view and its model. fetchPlanOneX takes applyStartDate and code strings,
 * the same parameters as InstallmentContract.fetchInstallments, and yields PlanOneXBean lists.
 * Through showPlanOneXItem the view takes one nested PlanOneXBean.ListBean with a
 * String-to-Integer colorMap, and through setPlanOneXAdapter it takes a PayRatioAdapter2.
 */
package com.privilio.yza.easytotravel.mvp.contract;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.PlanOneXBean;
import com.privilio.yza.easytotravel.mvp.ui.adapter.PayRatioAdapter2;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface PlanOneXContract {
    interface View extends IView {
        void showPlanOneXItem(PlanOneXBean.ListBean listBean, HashMap<String, Integer> colorMap);

        void setPlanOneXAdapter(PayRatioAdapter2 payRatioAdapter2);
    }

    /**
     * {@link View} under the name that PlanOneXFragment and the Dagger pieces use.
     */
    interface View2 extends View {
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<PlanOneXBean>>> fetchPlanOneX(String applyStartDate, String code);
    }
}
