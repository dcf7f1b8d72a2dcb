/*
 * Declares a supplier-account view and its model: fetchSupplierAccount takes no argument and
 * yields a SupplierAccountBean, the type showSupplierAccount accepts.
 */
package com.privilio.yza.easytotravel.mvp.contract;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.SupplierAccountBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface SupplierAccountContract {
    interface View extends IView {
        void showSupplierAccount(SupplierAccountBean accountBean);
    }

    interface Model extends IModel {
        Observable<BaseResponse<SupplierAccountBean>> fetchSupplierAccount();
    }
}
