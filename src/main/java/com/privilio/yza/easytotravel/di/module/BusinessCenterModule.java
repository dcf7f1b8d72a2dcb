/*
 * Binds SupplierAccountContract2.SupplierAccountModel2 to BusinessCenterModel. Requests for that
 * interface are served by whatever the graph builds for BusinessCenterModel, and this binding adds
 * no scope of its own.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.SupplierAccountContract2;
import com.privilio.yza.easytotravel.mvp.model.BusinessCenterModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BusinessCenterModule {
    @Binds
    abstract SupplierAccountContract2.SupplierAccountModel2 bindBusinessCenterModel(BusinessCenterModel model);
}
