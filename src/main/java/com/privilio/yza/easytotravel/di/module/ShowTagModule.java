/*
 * Captures the View2 at construction and supplies it, together with ShowTagModel exposed as
 * ShowTagContract.Model, to an activity-scoped component. The scope keeps one of each for each
 * component.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.ShowTagContract;
import com.privilio.yza.easytotravel.mvp.model.ShowTagModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ShowTagModule {
    private ShowTagContract.View2 view;

    public ShowTagModule(ShowTagContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ShowTagContract.View2 getView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ShowTagContract.Model bindModel(ShowTagModel showTagModel) {
        return showTagModel;
    }
}
