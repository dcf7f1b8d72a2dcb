/*
 * Declares a car-list view and its model. fetchCarBrands yields a String list, the type
 * showCarBrands takes, and fetchCarList(String) yields CarBean lists, the element type that both
 * showCarList and showFilteredCars accept.
 */
package com.privilio.yza.easytotravel.mvp.contract;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.CarBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface CarListContract {
    interface View extends IView {
        void showCarList(List<CarBean> carBeanList);
        void showFilteredCars(List<CarBean> carBeanList);
        void showCarBrands(List<String> strings);
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<String>>> fetchCarBrands();
        Observable<BaseResponse<List<CarBean>>> fetchCarList(String s);
    }
}
