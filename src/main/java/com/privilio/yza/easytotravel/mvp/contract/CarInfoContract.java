/*
 * Pairs a car information view with a model of three requests, each returning an RxJava Observable
 * of BaseResponse. fetchCarInfo takes no argument, while fetchSeries and fetchModels each take an
 * int id. The list element types line up one to one with the view: CarInfo for showCarInfo,
 * SeriesBean for showSeries and ModelBean for showModels.
 */
package com.privilio.yza.easytotravel.mvp.contract;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.CarInfo;
import com.privilio.yza.easytotravel.mvp.model.entity.ModelBean;
import com.privilio.yza.easytotravel.mvp.model.entity.SeriesBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface CarInfoContract {
    interface View extends IView {
        void showCarInfo(List<CarInfo> carInfoList);

        void showModels(List<ModelBean> modelBeanList);

        void showSeries(List<SeriesBean> seriesBeanList);
    }

    /**
     * {@link View} under the name that the SelectBrand screen's Dagger pieces use.
     */
    interface View2 extends View {
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<CarInfo>>> fetchCarInfo();
        Observable<BaseResponse<List<SeriesBean>>> fetchSeries(int id);
        Observable<BaseResponse<List<ModelBean>>> fetchModels(int id);
    }
}
