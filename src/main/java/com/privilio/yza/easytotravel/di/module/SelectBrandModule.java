/*
 * Tells Dagger to answer requests for CarInfoContract.Model with a SelectBrandModel, without
 * adding any scope of its own.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.CarInfoContract;
import com.privilio.yza.easytotravel.mvp.model.SelectBrandModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SelectBrandModule {
    @Binds
    abstract CarInfoContract.Model bindPresenter(SelectBrandModel selectBrandModel);
}
