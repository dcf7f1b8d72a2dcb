/*
 * Tells Dagger to answer requests for SupplierAccountContract.Model with a SupplierAccountModel,
 * without adding any scope of its own.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.SupplierAccountContract;
import com.privilio.yza.easytotravel.mvp.model.SupplierAccountModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SupplierAccountModule {
    @Binds
    abstract SupplierAccountContract.Model  bindPresenter(SupplierAccountModel supplierAccountModel);
}
