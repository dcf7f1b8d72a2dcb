/*
 * Declares a paid-records view and its model. fetchPaidList(code) yields PaidBean lists, yet the
 * view has no method taking such a list: it gets a PaidRecordAdapter through setAdapter and text
 * through showPaidMessage. View2 holds the methods and View is its empty subtype.
 */
package com.privilio.yza.easytotravel.mvp.contract;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.PaidBean;
import com.privilio.yza.easytotravel.mvp.ui.adapter.PaidRecordAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface PaidListContract {
    interface View2 extends IView {
        void setAdapter(PaidRecordAdapter paidRecordAdapter);

        void showPaidMessage(String message);
    }

    /**
     * {@link View2} under the name that PaidFragment and the Dagger pieces use.
     */
    interface View extends View2 {
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<PaidBean>>> fetchPaidList(String code);
    }
}
