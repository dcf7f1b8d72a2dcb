/*
 * Holds the ServiceView passed to the constructor and provides it. It also provides CarModel
 * exposed as ServiceContract.ServiceModel, each under fragment scope so one component reuses a
 * single instance.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.ServiceContract;
import com.privilio.yza.easytotravel.mvp.model.CarModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class CarModule {
    private ServiceContract.ServiceView view;

    public CarModule(ServiceContract.ServiceView view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ServiceContract.ServiceView getView() {
        return view;
    }

    @FragmentScope
    @Provides
    ServiceContract.ServiceModel provideCarModel(CarModel model) {
        return model;
    }
}
