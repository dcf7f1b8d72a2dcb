/*
 * Declares the view and model for an OutStateBean keyed by a code string. fetchOutState yields an
 * OutStateBean, the type showOutState takes. submitOutState sends the code with isSend and
 * homeSend strings and returns an untyped BaseResponse.
 */
package com.privilio.yza.easytotravel.mvp.contract;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.OutStateBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface OutStateContract {
    interface View extends IView {
        void showOutState(OutStateBean outStateBean);

        void showOutStateError(String msg);

        void onSessionExpired();
    }

    interface Model extends IModel {
        Observable<BaseResponse<OutStateBean>> fetchOutState(String code);
        Observable<BaseResponse> submitOutState(String code,String isSend,String homeSend);

    }
}
