/*
 * Tells Dagger to answer requests for SchemeContract.Model with a SchemeModel, and adds no scope
 * of its own.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.SchemeContract;
import com.privilio.yza.easytotravel.mvp.model.SchemeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SchemeModule {
    @Binds
    abstract SchemeContract.Model bindPresenter(SchemeModel schemeModel);
}
