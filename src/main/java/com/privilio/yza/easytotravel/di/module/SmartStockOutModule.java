/*
 * Holds the SmartStockOutContract.View given at construction and supplies it, together with
 * SmartStockOutModel exposed as SmartStockOutContract.Model, to an activity-scoped component. The
 * component reuses one of each for each component instance.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.SmartStockOutContract;
import com.privilio.yza.easytotravel.mvp.model.SmartStockOutModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SmartStockOutModule {
    private SmartStockOutContract.View view;

    public SmartStockOutModule(SmartStockOutContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SmartStockOutContract.View getView() {
        return this.view;
    }

    /**
     * The component builds the SmartStockOutModel argument; this method only returns it as the
     * contract type.
     */
    @ActivityScope
    @Provides
    SmartStockOutContract.Model bindModel(SmartStockOutModel smartStockOutModel) {
        return smartStockOutModel;
    }
}
