/*
 * Tells Dagger to answer requests for AddSchemeContract.Model with an AddSchemeModel, without
 * adding any scope of its own.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.AddSchemeContract;
import com.privilio.yza.easytotravel.mvp.model.AddSchemeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AddSchemeModule {
    @Binds
    abstract AddSchemeContract.Model bindPresenter(AddSchemeModel addSchemeModel);
}
