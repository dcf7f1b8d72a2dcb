/*
 * Tells Dagger to answer requests for SupplierCarPlanContract.Model with a SupplierSchemeModel,
 * without adding any scope of its own.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.SupplierCarPlanContract;
import com.privilio.yza.easytotravel.mvp.model.SupplierSchemeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SupplierSchemeModule {
    @Binds
    abstract SupplierCarPlanContract.Model bindPresenter(SupplierSchemeModel supplierSchemeModel);
}
