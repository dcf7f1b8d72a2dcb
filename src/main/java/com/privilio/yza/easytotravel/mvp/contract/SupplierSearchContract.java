/*
 * Declares the supplier search model and view: the model sends a PanguSearchBean and gets a list
 * of SupplierCar in an Observable BaseResponse; the view can replace or append that list, end or
 * complete load-more, or show an error.
 */
package com.privilio.yza.easytotravel.mvp.contract;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.PanguSearchBean;
import com.privilio.yza.easytotravel.mvp.model.entity.SupplierCar;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface SupplierSearchContract {
    interface SupplierSearchModel extends IModel {
        Observable<BaseResponse<List<SupplierCar>>> searchSuppliers(PanguSearchBean requestBean);
    }

    interface SupplierSearchView extends IView {
        void showSuppliers(List<SupplierCar> suppliers);


        void appendSuppliers(List<SupplierCar> suppliers);


        void showError();

        void loadMoreComplete();

        void loadMoreEnd();
    }
}
