/*
 * Binds FaceCheckContract's View2 and Model under FragmentScope, returning the view given to the
 * constructor and the injected LiveDetectModel as the Model.
 */
package com.privilio.yza.easytotravel.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.privilio.yza.easytotravel.mvp.contract.FaceCheckContract;
import com.privilio.yza.easytotravel.mvp.model.LiveDetectModel;

import dagger.Module;
import dagger.Provides;

@Module
public class LiveDetectModule {
    private FaceCheckContract.View2 view;

    public LiveDetectModule(FaceCheckContract.View2 view) {
        // No null check here; a null view is stored and later returned by provideView.
        this.view = view;
    }

    @FragmentScope
    @Provides
    FaceCheckContract.View2 provideView(){
        return this.view;
    }

    @FragmentScope
    @Provides
    FaceCheckContract.Model provideModel(LiveDetectModel model){
        return model;
    }
}
