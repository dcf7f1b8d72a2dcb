/*
 * Declares a vehicle-list view and its model. fetchVehicles takes a ChooseBean and yields
 * VehicleBean lists, the type both showVehicles and appendVehicles accept. onLoadStart, onLoadEnd,
 * showVehicleError and resetVehicles carry no data.
 */
package com.privilio.yza.easytotravel.mvp.contract;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.ChooseBean;
import com.privilio.yza.easytotravel.mvp.model.entity.VehicleBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface VehicleContract {
    interface View extends IView {
        void showVehicles(List<VehicleBean> vehicleBeanList);

        void onLoadStart();

        void appendVehicles(List<VehicleBean> vehicleBeanList);

        void onLoadEnd();

        void showVehicleError();

        void resetVehicles();
    }

    /**
     * {@link View} under the name that SelectCarFragment and the Dagger pieces use, with the end of
     * a pull-to-refresh.
     */
    interface View2 extends View {
        /**
         * This View2 is not an empty subtype, so its implementers must supply stopRefresh on top
         * of View's six methods.
         */
        void stopRefresh();
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<VehicleBean>>> fetchVehicles(ChooseBean chooseBean);
    }
}
