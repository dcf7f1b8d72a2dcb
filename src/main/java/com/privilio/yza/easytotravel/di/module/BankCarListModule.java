/*
 * Binds the GuideView given to the constructor and an injected BankCarListModel to the
 * GuideContract view and model types under activity scope.
 */
package com.privilio.yza.easytotravel.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.privilio.yza.easytotravel.mvp.contract.GuideContract;
import com.privilio.yza.easytotravel.mvp.model.BankCarListModel;

import dagger.Module;
import dagger.Provides;

@Module
public class BankCarListModule {
    /**
     * Held for exposeView and not reassigned after construction.
     */
    private GuideContract.GuideView view;

    public BankCarListModule(GuideContract.GuideView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    GuideContract.GuideView exposeView() {
        return view;
    }

    @ActivityScope
    @Provides
    GuideContract.GuideModel exposeModel(BankCarListModel model) {
        return model;
    }
}
