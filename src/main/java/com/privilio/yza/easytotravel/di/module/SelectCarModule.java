/*
 * Tells Dagger to answer requests for VehicleContract.Model with a SelectCarModel, without adding
 * any scope of its own.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.VehicleContract;
import com.privilio.yza.easytotravel.mvp.model.SelectCarModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SelectCarModule {
    @Binds
    abstract VehicleContract.Model bindPresenter(SelectCarModel selectCarModel);
}
