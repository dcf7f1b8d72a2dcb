/*
 * Supplies the pay-plan View2 passed at construction and binds PayPlanModel as
 * PayPlanCompareContract.Model. Unlike the fragment modules here, both are activity-scoped, so an
 * activity-scoped component must install this module.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.PayPlanCompareContract;
import com.privilio.yza.easytotravel.mvp.model.PayPlanModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class PayPlanModule {
    private PayPlanCompareContract.View2 view;

    /**
     * 构建YourModule时,将View的实现类传进来,这样当前Module就能提供View的实现类
     */
    public PayPlanModule(PayPlanCompareContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PayPlanCompareContract.View2 getView() {
        return view;
    }


    @ActivityScope
    @Provides
    PayPlanCompareContract.Model providePresenter(PayPlanModel model) {
        return model;
    }

}
