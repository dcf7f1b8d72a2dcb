package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.GuideContract;
import com.privilio.yza.easytotravel.mvp.model.BankCarListModel;

import dagger.Module;
import dagger.Provides;

@Module
public class BankCarListModule {
    /**
     * Set only in the constructor and not null-checked; a null view is rejected later by
     * BankCarListViewFactory.get().
     */
    private GuideContract.GuideView view;

    public BankCarListModule(GuideContract.GuideView view) {
        this.view = view;
    }

    @com.jess.arms.b.c.a_2
    @Provides
    GuideContract.GuideView exposeView() {
        return view;
    }

    @com.jess.arms.b.c.a_2
    @Provides
    GuideContract.GuideModel exposeModel(BankCarListModel model) {
        return model;
    }
}
