package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.FootTrackContract;
import com.privilio.yza.easytotravel.mvp.model.FootTrackModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * The model is exposed as FootTrackContract.Model, and the view is returned as passed in, so a null view
 * is not rejected at construction.
 */
@Module
public class FootTrackModule {
    private FootTrackContract.FootTrackView view;

    public FootTrackModule(FootTrackContract.FootTrackView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FootTrackContract.FootTrackView getView() {
        return view;
    }

    @ActivityScope
    @Provides
    FootTrackContract.Model provideFootTrackModel(FootTrackModel model) {
        return model;
    }
}
