/*
 * Binds SupplierSearchContract.SupplierSearchModel to CarManageModel, so the graph serves that
 * interface from its CarManageModel binding without adding a scope.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.SupplierSearchContract;
import com.privilio.yza.easytotravel.mvp.model.CarManageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CarManageModule {
    @Binds
    abstract SupplierSearchContract.SupplierSearchModel bindCarManageModel(CarManageModel model);
}
