/*
 * Hands Dagger the view passed in at construction and binds the contract's Model to
 * CityLocateModel. Both are kept once per activity scope.
 */
package com.privilio.yza.easytotravel.di.module

import com.privilio.yza.easytotravel.mvp.contract.CityLocateContract
import com.privilio.yza.easytotravel.mvp.model.CityLocateModel
import com.jess.arms.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

@Module
class CityLocateModule(private val view: CityLocateContract.View) {

    @ActivityScope
    @Provides
    fun provideCityLocateView(): CityLocateContract.View {
        return this.view
    }

    @ActivityScope
    @Provides
    fun provideCityLocateModel(model: CityLocateModel): CityLocateContract.Model {
        return model
    }
}
