package com.privilio.yza.easytotravel.mvp.contract;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.PaidBean;
import com.privilio.yza.easytotravel.mvp.ui.adapter.PaidRecordAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Paid records. The view takes a ready adapter rather than raw data, plus a text message.
 */
public interface PaidListContract {
    interface View extends IView {
        void setAdapter(PaidRecordAdapter paidRecordAdapter);

        void showPaidMessage(String message);
    }

    interface Model extends IModel {
        /**
         * The list is keyed by a single code string.
         */
        Observable<BaseResponse<List<PaidBean>>> fetchPaidList(String code);
    }
}
