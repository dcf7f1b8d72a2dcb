/*
 * Holds the ConfigGroupView given at construction and provides it, along with CarConfigModel
 * exposed as ConfigGroupContract.ConfigGroupModel, both under activity scope.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.ConfigGroupContract;
import com.privilio.yza.easytotravel.mvp.model.CarConfigModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class CarConfigModule {
    private ConfigGroupContract.ConfigGroupView view;

    /**
     * A null view is accepted here and fails only later, when the view is requested through the
     * generated factory's null check.
     */
    public CarConfigModule(ConfigGroupContract.ConfigGroupView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ConfigGroupContract.ConfigGroupView getView() {
        return view;
    }

    @ActivityScope
    @Provides
    ConfigGroupContract.ConfigGroupModel provideCarConfigModel(CarConfigModel model) {
        return model;
    }
}
