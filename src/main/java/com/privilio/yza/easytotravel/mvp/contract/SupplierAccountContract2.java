/*
 * Declares the supplier account model and view: the model fetches one SupplierAccountBean with no
 * arguments as an Observable BaseResponse, and the view is handed that bean to show.
 */
package com.privilio.yza.easytotravel.mvp.contract;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.SupplierAccountBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface SupplierAccountContract2 {
    interface SupplierAccountModel2 extends IModel {
        Observable<BaseResponse<SupplierAccountBean>> getSupplierAccount();
    }

    interface SupplierAccountView extends IView {
        void showSupplierAccount(SupplierAccountBean bean);
    }
}
