/*
 * Declares a plan-comparison view and a model with one request: fetchPayPlanCompare takes a code
 * string and yields a PayPlanCompareBean, the type showPayPlanCompare accepts.
 */
package com.privilio.yza.easytotravel.mvp.contract;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.PayPlanCompareBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface PayPlanCompareContract {
    interface View extends IView {
        void showPayPlanCompare(PayPlanCompareBean payPlanCompareBean);
    }

    /**
     * {@link View} under the name that PayPlanActivity and the Dagger pieces use.
     */
    interface View2 extends View {
    }

    interface Model extends IModel {
        Observable<BaseResponse<PayPlanCompareBean>> fetchPayPlanCompare(String code);
    }
}
