package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.CouponContract;
import com.privilio.yza.easytotravel.mvp.model.CouponModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * The model is exposed as CouponContract.Model, and the view is returned as given; a null view fails only
 * when requested.
 */
@Module
public class CouponModule {
    private CouponContract.CouponView view;

    public CouponModule(CouponContract.CouponView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CouponContract.CouponView getView() {
        return view;
    }

    @ActivityScope
    @Provides
    CouponContract.Model provideCouponModel(CouponModel model) {
        return model;
    }
}
