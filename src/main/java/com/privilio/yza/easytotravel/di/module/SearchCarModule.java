package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.CarListContract;
import com.privilio.yza.easytotravel.mvp.model.SearchCarModel;
import com.jess.arms.b.c.a_2;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchCarModule {
    private CarListContract.View view;

    /**
     * getView returns this same reference, so a null view surfaces only when the view is injected.
     */
    public SearchCarModule(CarListContract.View view) {
        this.view = view;
    }

    @a_2
    @Provides
    CarListContract.View getView() {
        return this.view;
    }

    @a_2
    @Provides
    CarListContract.Model bindModel(SearchCarModel searchCarModel) {
        return searchCarModel;
    }
}
