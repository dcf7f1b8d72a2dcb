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
     * Unlike most views here, this one has no hide-loading or error callback.
     */
    interface HomeView extends IView {
        void showHome(HomeBean homeBean);

        void showLoadingView();
        Activity getActivity2();

    }
}
