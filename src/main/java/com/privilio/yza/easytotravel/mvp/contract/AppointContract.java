/*
 * Declares the appointment screen's model and view: the model returns an RxJava Observable of a
 * BaseResponse holding an AppointResult for a given page, page size and type, and the view
 * receives whole AppointmentAdapter instances plus error, empty and success states.
 */
package com.privilio.yza.easytotravel.mvp.contract;

import com.privilio.yza.easytotravel.mvp.model.entity.AppointResult;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.ui.adapter.AppointmentAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface AppointContract {
    interface AppointModel extends IModel {
        Observable<BaseResponse<AppointResult>> getAppointResult(int page, int pageSize, int type);
    }

    /**
     * Unlike the coupon view, this one also has a remove callback.
     */
    interface AppointView extends IView {
        void setAppointAdapter(AppointmentAdapter adapter);


        void addAppointAdapter(AppointmentAdapter adapter);


        void showError();

        void updateAppointAdapter(AppointmentAdapter adapter);

        void removeAppointAdapter(AppointmentAdapter adapter);

        void showEmpty();

        void showSuccess();
    }
}
