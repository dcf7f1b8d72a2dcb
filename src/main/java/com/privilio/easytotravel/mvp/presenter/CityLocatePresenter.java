/*
 * Presenter for a city picker that fetches province-and-city data through its model and stored
 * city history through CityDao, and passes both to its view. loadCities requests area options
 * asynchronously, wraps the stream with RxTransformers.withLoading, and routes transport errors to
 * the injected RxErrorHandler. toCities flattens the provinces into CityEntity records for the
 * view. loadHistory runs synchronously. onDestroy clears the injected fields, so they are null
 * afterwards.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.contract.CityLocateContract;
import com.privilio.yza.easytotravel.mvp.model.db.dao.CityDao;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.CityEntity;
import com.privilio.yza.easytotravel.mvp.model.entity.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * City picker: loads every city from the server's area options and the cities picked before from
 * the local store.
 */
@ActivityScope
public class CityLocatePresenter extends BasePresenter<CityLocateContract.Model, CityLocateContract.View> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public CityLocatePresenter(CityLocateContract.Model model, CityLocateContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Asks for the provinces and hands their cities, flattened, to the view. A failed answer shows
     * its message; transport errors go to the error handler.
     */
    public void loadCities() {
        mModel.getAreaOptions()
                .compose(RxTransformers.withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ProvinceBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ProvinceBean>> response) {
                        // The answer can arrive after mRootView has been cleared, and both view
                        // calls below would throw on a null view.
                        if (mRootView == null) {
                            return;
                        }
                        if (response.isSuccess()) {
                            mRootView.showCities(toCities(response.getData()));
                        } else if (response.getMsg() != null) {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Reads the stored cities on the calling thread.
     */
    public void loadHistory() {
        List<CityEntity> history = CityDao.queryAll();
        // A null result is replaced by an empty list, so showHistory always receives a list.
        mRootView.showHistory(history == null ? new ArrayList<CityEntity>() : history);
    }

    /**
     * One CityEntity per city, carrying its province.
     */
    static List<CityEntity> toCities(List<ProvinceBean> provinces) {
        List<CityEntity> cities = new ArrayList<>();
        // A null input gives an empty list rather than null.
        if (provinces == null) {
            return cities;
        }
        for (ProvinceBean province : provinces) {
            // Null provinces and provinces without a city list are skipped. For example, [P1 with
            // cities [a, null], null] gives one entity, a, carrying P1's id and name.
            if (province == null || province.getCitys() == null) {
                continue;
            }
            for (ProvinceBean.CityBean city : province.getCitys()) {
                // Cities with a null name are dropped, but a null city id is passed on unchanged.
                if (city != null && city.getCityName() != null) {
                    cities.add(new CityEntity(city.getCityId(), city.getCityName(),
                            province.getProvinceId(), province.getProvinceName()));
                }
            }
        }
        return cities;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, errorHandler, application, imageLoader and appManager are null, so no later
        // call may read them.
        this.errorHandler = null;
        this.application = null;
        this.imageLoader = null;
        this.appManager = null;
    }
}
