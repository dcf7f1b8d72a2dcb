package com.privilio.yza.easytotravel.mvp.contract;

import com.privilio.yza.easytotravel.mvp.model.entity.AuthBean;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface AuthContract {
    interface AuthModel2 extends IModel {
        Observable<BaseResponse<AuthBean>> getAuthInfo();

        /**
         * Returns a raw BaseResponse, so callers get only the response envelope with no typed
         * payload.
         */
        Observable<BaseResponse> submitAuth(String action);

        /**
         * Also untyped, like submitAuth.
         */
        Observable<BaseResponse> getAuthConfig();
    }

    /**
     * {@link AuthModel2} under the name that AuthPresenter and the Dagger pieces use.
     */
    interface AuthModel extends AuthModel2 {
    }

    /**
     * The contract that the AuthModel class implements.
     */
    interface Model extends AuthModel {
    }

    interface AuthView extends IView {
        void showAuth(AuthBean authBean);

        void onAuthSuccess();

        void onAuthFail();


    }
}
