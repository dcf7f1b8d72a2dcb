/*
 * Binds IdentifyContract's view and model under FragmentScope: the view comes in through the
 * constructor, and IdentifyModel is satisfied by the IDCardModel instance that the graph injects
 * into provideModel.
 */
package com.privilio.yza.easytotravel.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.privilio.yza.easytotravel.mvp.contract.IdentifyContract;
import com.privilio.yza.easytotravel.mvp.model.IDCardModel;

import dagger.Module;
import dagger.Provides;

@Module
public class IDCardModule {
    //构建IDCardModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
    private IdentifyContract.IdentifyView view;

    public IDCardModule(IdentifyContract.IdentifyView view) {
        this.view = view;
    }

    /**
     * Returns the IdentifyView given at construction; a null one makes IDCardModule_IDCardViewFactory throw on
     * injection.
     */
    @FragmentScope
    @Provides
    IdentifyContract.IdentifyView provideView(){
        return this.view;
    }

    @FragmentScope
    @Provides
    IdentifyContract.IdentifyModel provideModel(IDCardModel model){
        // Returned unchanged, so injectors asking for IdentifyModel receive the IDCardModel
        // itself.
        return model;
    }
}
