/*
 * Stores the CollectView passed in and provides it, together with CollectionModel exposed as
 * CollectContract.CollectModel, under activity scope.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.CollectContract;
import com.privilio.yza.easytotravel.mvp.model.CollectionModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class CollectionModule {
    private CollectContract.CollectView view;

    /**
     * No null check is made on the view, so a null one only fails once requested through the
     * factory.
     */
    public CollectionModule(CollectContract.CollectView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CollectContract.CollectView getView() {
        return view;
    }

    @ActivityScope
    @Provides
    CollectContract.CollectModel provideCollectionModel(CollectionModel model) {
        return model;
    }
}
