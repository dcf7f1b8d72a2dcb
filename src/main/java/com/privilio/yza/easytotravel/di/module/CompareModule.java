/*
 * Holds the CompareView passed to the constructor and provides it. It also provides CompareModel
 * exposed as CompareContract.CompareModel2, both activity scoped so one component reuses each
 * instance.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.CompareContract;
import com.privilio.yza.easytotravel.mvp.model.CompareModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class CompareModule {
    private CompareContract.CompareView view;

    public CompareModule(CompareContract.CompareView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CompareContract.CompareView getView() {
        return view;
    }

    @ActivityScope
    @Provides
    CompareContract.CompareModel2 provideCompareModel(CompareModel model) {
        return model;
    }
}
