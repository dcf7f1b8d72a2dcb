/*
 * Keeps the CarListContract.View given at construction and supplies it, together with
 * SearchCarModel as CarListContract.Model, to an activity-scoped component.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.CarListContract;
import com.privilio.yza.easytotravel.mvp.model.SearchCarModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchCarModule {
    private CarListContract.View view;

    public SearchCarModule(CarListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CarListContract.View getView() {
        return this.view;
    }

    /**
     * Dagger builds the SearchCarModel argument, and this method only widens it to the contract
     * type, so the component needs a way to construct SearchCarModel.
     */
    @ActivityScope
    @Provides
    CarListContract.Model bindModel(SearchCarModel searchCarModel) {
        return searchCarModel;
    }
}
