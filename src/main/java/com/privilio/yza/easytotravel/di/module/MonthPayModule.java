/*
 * Binds MonthlyPayContract's View2 and Model under ActivityScope rather than FragmentScope: the
 * view is supplied at construction and the injected MonthPayModel is returned as the Model.
 */
package com.privilio.yza.easytotravel.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.privilio.yza.easytotravel.mvp.contract.MonthlyPayContract;
import com.privilio.yza.easytotravel.mvp.model.MonthPayModel;

import dagger.Module;
import dagger.Provides;

@Module
public class MonthPayModule {

    private MonthlyPayContract.View2 view;

    public MonthPayModule(MonthlyPayContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MonthlyPayContract.View2 provideView(){
        // Returns whatever was stored, including null, which the view factory then rejects.
        return this.view;
    }

    @ActivityScope
    @Provides
    MonthlyPayContract.Model provideModel(MonthPayModel model){
        return model;
    }
}
