/*
 * Declares a monthly-payment view and its model. fetchMonthlyPay takes no argument and yields
 * MonthlyPayBean lists, the type showMonthlyPay accepts, while finishRefresh and clearMonthlyPay
 * carry no data. View2 holds these methods and View is its empty subtype.
 */
package com.privilio.yza.easytotravel.mvp.contract;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.MonthlyPayBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface MonthlyPayContract {
    interface View2 extends IView {
        void showMonthlyPay(List<MonthlyPayBean> monthlyPayBeanList);

        void finishRefresh();

        void clearMonthlyPay();
    }

    /**
     * {@link View2} under the name that MonthPayActivity implements.
     */
    interface View extends View2 {
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<MonthlyPayBean>>> fetchMonthlyPay();
    }
}
