/*
 * Mirrors InstallmentContract with Summary-prefixed view methods: three adapter setters, plus
 * showSummaryRemaining taking a ListRemaining and a String-to-Integer colorMap. No method name
 * matches InstallmentContract's, so one class can implement both views without clashes.
 * fetchInstallmentSummary takes an exported string and a code and yields PlanInstallmentBean
 * lists. Here View holds the methods and View2 is the empty subtype.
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

public interface InstallmentSummaryContract {
    interface View extends IView {
        void setSummaryTermAdapter(InstallmentRatioAdapter installmentRatioAdapter);

        void setSummaryDetailAdapter(InstallmentTermAdapter installmentTermAdapter);

        void setSummaryRemainingAdapter(RemainingPayAdapter remainingPayAdapter);

        void showSummaryRemaining(PlanInstallmentBean.ListTerm.ListRemaining remaining, HashMap<String, Integer> colorMap);
    }

    /**
     * {@link View} under the name that PlanInstallmentFragment and the Dagger pieces use.
     */
    interface View2 extends View {
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<PlanInstallmentBean>>> fetchInstallmentSummary(String exported, String code);
    }
}
