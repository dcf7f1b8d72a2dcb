/*
 * Declares the comparison screen's model and view: the model turns a single String parameter into
 * an Observable BaseResponse carrying a CompareBean, and the view is handed that bean through
 * showCompare.
 */
package com.privilio.yza.easytotravel.mvp.contract;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.CompareBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface CompareContract {
    interface CompareModel2  extends IModel {
        Observable<BaseResponse<CompareBean>> getCompareResult(String param);
    }

    /**
     * The contract that the CompareModel class implements.
     */
    interface Model extends CompareModel2 {
    }

    interface CompareView  extends IView {
        void showCompare(CompareBean compareBean);
    }
}
