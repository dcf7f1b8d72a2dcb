/*
 * Declares an installment-plan view and its model. fetchInstallments takes a start-date string and
 * a code and yields PlanInstallmentBean lists. The view gets three adapters through its setters,
 * and through showRemaining it gets one PlanInstallmentBean.ListTerm.ListRemaining with a
 * String-to-Integer colorMap. View2 holds the methods and View is its empty subtype, so an
 * implementation of View can be passed wherever View2 is expected.
 */
package com.privilio.yza.easytotravel.mvp.contract;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.PlanInstallmentBean;
import com.privilio.yza.easytotravel.mvp.ui.adapter.InstallmentRatioAdapter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.InstallmentTermAdapter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.RemainingPayAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface InstallmentContract {
    interface View2 extends IView {
        void setTermAdapter(InstallmentRatioAdapter installmentRatioAdapter);

        void setDetailAdapter(InstallmentTermAdapter installmentTermAdapter);

        void setRemainingAdapter(RemainingPayAdapter remainingPayAdapter);

        void showRemaining(PlanInstallmentBean.ListTerm.ListRemaining remaining, HashMap<String, Integer> colorMap);
    }

    /**
     * {@link View2} under the name that PlanDepositFragment and the Dagger pieces use.
     */
    interface View extends View2 {
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<PlanInstallmentBean>>> fetchInstallments(String applyStartDate, String code);
    }
}
