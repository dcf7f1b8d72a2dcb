/*
 * Declares the view and model built around CstmIDBean and IdentifyBean. fetchCstmId yields a
 * CstmIDBean, the type showCstmId takes, and fetchIdentify, given a parent id and an int must,
 * yields an IdentifyBean, the type showIdentify takes. fetchIdToken and submitCstmId both carry
 * String payloads, the type of showToken and showIdMessage.
 */
package com.privilio.yza.easytotravel.mvp.contract;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.CstmIDBean;
import com.privilio.yza.easytotravel.mvp.model.entity.IdentifyBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface CstmIdContract {
    interface View extends IView {
        void showCstmId(CstmIDBean cstmIDBean);

        void showIdentify(IdentifyBean identify);

        void showIdMessage(String msg);

        void showToken(String token);

    }

    /**
     * {@link View} under the name that OcrDetectFragment and the Dagger pieces use.
     */
    interface View2 extends View {
    }

    interface Model extends IModel {
        Observable<BaseResponse<IdentifyBean>> fetchIdentify(String parentId,int must);

        Observable<BaseResponse<String>> fetchIdToken();

        Observable<BaseResponse<CstmIDBean>> fetchCstmId();

        Observable<BaseResponse<String>> submitCstmId(CstmIDBean cstmIDBean);
    }
}
