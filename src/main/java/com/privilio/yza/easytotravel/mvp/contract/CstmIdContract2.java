/*
 * Declares the CstmId model and view: the model reads a CstmIDBean and submits five Strings (name,
 * sex, idcard, birth, passNo), both as Observable BaseResponse; the view shows the bean and
 * signals error, success or navigateBack.
 */
package com.privilio.yza.easytotravel.mvp.contract;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.CstmIDBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface CstmIdContract2 {
    interface CstmIdModel extends IModel {
        Observable<BaseResponse<CstmIDBean>> getCstmId();

        Observable<BaseResponse> submitCstm(String name, String sex, String idcard, String birth, String passNo);
    }

    interface CstmIdView extends IView {
        void showCstmId(CstmIDBean cstmIdBean);



        void showError();

        void navigateBack();

        void showSuccess();
    }
}
