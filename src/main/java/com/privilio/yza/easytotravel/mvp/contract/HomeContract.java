package com.privilio.yza.easytotravel.mvp.contract;

import android.app.Activity;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.HomeBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface HomeContract {
    interface HomeModel2 extends IModel {
        Observable<BaseResponse<HomeBean>> getHome(int i);

    }

    /**
     * {@link HomeModel2} under the name that HomeModel, HomePresenter and the Dagger pieces use.
     */
    interface Model extends HomeModel2 {
    }

    /**
     * What HomePresenter asks of its view.
     */
    interface View extends IView {
        void showHome(HomeBean homeBean);

        void showError();

        Activity getActivity2();
    }

    interface HomeView extends View {
    }
}
