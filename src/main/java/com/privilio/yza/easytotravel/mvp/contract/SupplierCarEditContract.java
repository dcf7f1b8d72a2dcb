/*
 * Declares a supplier-car editing view and its model. fetchEditSupplierCar takes an int id and
 * yields an EditSupplierCarBean, the type showEditSupplierCar accepts. addSupplierCar and
 * updateSupplierCar instead both take an AddSupplierCarBean and return an untyped BaseResponse.
 * The view's onAddSuccess and onUpdateSuccess carry no data.
 */
package com.privilio.yza.easytotravel.mvp.contract;

import com.privilio.yza.easytotravel.mvp.model.entity.AddSupplierCarBean;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.EditSupplierCarBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface SupplierCarEditContract {
    interface View extends IView {
        void showEditSupplierCar(EditSupplierCarBean carBean);

        void onAddSuccess();

        void onUpdateSuccess();
    }

    /**
     * {@link View} under the name that AddCarActivity and the Dagger pieces use.
     */
    interface View2 extends View {
    }

    interface Model extends IModel {
        Observable<BaseResponse<EditSupplierCarBean>> fetchEditSupplierCar(int id);

        Observable<BaseResponse> addSupplierCar(AddSupplierCarBean carBean);

        Observable<BaseResponse> updateSupplierCar(AddSupplierCarBean carBean);
    }
}
