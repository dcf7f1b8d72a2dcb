/*
 * Hands Dagger the view passed in at construction and binds the contract's Model to
 * AddCarLifeModel. Both are kept once per activity scope.
 */
package com.privilio.yza.easytotravel.di.module

import com.privilio.yza.easytotravel.mvp.contract.AddCarLifeContract
import com.privilio.yza.easytotravel.mvp.model.AddCarLifeModel
import com.jess.arms.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

@Module
class AddCarLifeModule(private val view: AddCarLifeContract.View) {

    @ActivityScope
    @Provides
    fun provideAddCarLifeView(): AddCarLifeContract.View {
        return this.view
    }

    @ActivityScope
    @Provides
    fun provideAddCarLifeModel(model: AddCarLifeModel): AddCarLifeContract.Model {
        return model
    }
}
