/*
 * Declares a supplier car-plan view and its model: fetchCarPlanDetail takes an int id and yields a
 * SupplierCarPlanDetail, the type showCarPlanDetail accepts.
 */
package com.privilio.yza.easytotravel.mvp.contract;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.SupplierCarPlanDetail;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface SupplierCarPlanContract {
    interface View extends IView {
        void showCarPlanDetail(SupplierCarPlanDetail supplierCarPlanDetail);
    }

    /**
     * {@link View} under the name that SupplierSchemeActivity and the Dagger pieces use.
     */
    interface View2 extends View {
    }

    interface Model extends IModel {
        Observable<BaseResponse<SupplierCarPlanDetail>> fetchCarPlanDetail(int id);
    }
}
