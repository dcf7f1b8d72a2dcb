/*
 * Binds MdcListContract's View2 and Model under FragmentScope: the view is the one passed to the
 * constructor, and the injected MdcListModel is returned as the Model.
 */
package com.privilio.yza.easytotravel.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.privilio.yza.easytotravel.mvp.contract.MdcListContract;
import com.privilio.yza.easytotravel.mvp.model.MdcListModel;

import dagger.Module;
import dagger.Provides;

@Module
public class MdcListModule {
    private MdcListContract.View2 view;

    public MdcListModule(MdcListContract.View2 view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    MdcListContract.View2 provideView(){
        return this.view;
    }

    @FragmentScope
    @Provides
    MdcListContract.Model provideModel(MdcListModel model){
        // Returned unchanged, with no wrapping.
        return model;
    }
}
