/*
 * Tells Dagger to answer requests for SupplierCarEditContract.Model with an AddCarModel, without
 * adding any scope of its own.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.SupplierCarEditContract;
import com.privilio.yza.easytotravel.mvp.model.AddCarModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AddCarModule {
    @Binds
    abstract SupplierCarEditContract.Model bindPresenter(AddCarModel addCarModel);
}
