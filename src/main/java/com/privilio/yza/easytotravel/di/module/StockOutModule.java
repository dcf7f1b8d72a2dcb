/*
 * Stores the OutStateContract.View given at construction and supplies it, together with
 * StockOutModel as OutStateContract.Model, to an activity-scoped component. The component keeps
 * one of each for each component instance.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.OutStateContract;
import com.privilio.yza.easytotravel.mvp.model.StockOutModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class StockOutModule {
    private OutStateContract.View view;

    public StockOutModule(OutStateContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OutStateContract.View getView() {
        return this.view;
    }

    /**
     * The StockOutModel parameter comes from the component, which therefore needs a way to build
     * StockOutModel.
     */
    @ActivityScope
    @Provides
    OutStateContract.Model bindModel(StockOutModel stockOutModel) {
        return stockOutModel;
    }
}
