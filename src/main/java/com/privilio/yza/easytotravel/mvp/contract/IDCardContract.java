package com.privilio.yza.easytotravel.mvp.contract;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.Identify;
import com.privilio.yza.easytotravel.mvp.model.entity.IdentifyBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * ID card screen as IDCardPresenter sees it. The screen's model and view are
 * {@link IdentifyContract.IdentifyModel} and {@link IdentifyContract.IdentifyView}, which extend
 * these.
 */
public interface IDCardContract {
    interface Model extends IModel {
        Observable<BaseResponse<Identify>> getIdentify();

        /**
         * Submits the same Identify type that getIdentify returns, so a fetched record can be
         * edited and sent back.
         */
        Observable<BaseResponse> submitIdentify(Identify identify);

        /**
         * Verification returns IdentifyBean, a different type from Identify.
         */
        Observable<BaseResponse<IdentifyBean>> verifyIdentify(String type, int id);
    }

    interface View extends IView {
        void showIdentify(Identify identify);

        void showIdentifyBean(IdentifyBean identifyBean);

        void onSubmitSuccess();
    }
}
