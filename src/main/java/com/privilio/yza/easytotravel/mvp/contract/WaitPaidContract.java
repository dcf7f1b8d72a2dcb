/*
 * Declares a WaitPaid view and its model: fetchWaitPaid takes a code string and yields
 * WaitPaidBean lists, the type showWaitPaid accepts, and showWaitPaidMessage takes text. View2
 * holds the methods and View is its empty subtype.
 */
package com.privilio.yza.easytotravel.mvp.contract;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.WaitPaidBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface WaitPaidContract {
    interface View2 extends IView {
        void showWaitPaidMessage(String message);

        void showWaitPaid(List<WaitPaidBean> waitPaidBeanList);
    }

    /**
     * {@link View2} under the name that WaitPaidPresenterFactory.newPresenter takes.
     */
    interface View extends View2 {
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<WaitPaidBean>>> fetchWaitPaid(String code);
    }
}
