/*
 * Stores the GroupPhotoView given at construction and provides it, together with ConfirmPhotoModel
 * exposed as GroupPhotoContract.GroupPhotoModel, both under activity scope.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.GroupPhotoContract;
import com.privilio.yza.easytotravel.mvp.model.ConfirmPhotoModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ConfirmPhotoModule {
    private GroupPhotoContract.GroupPhotoView view;

    /**
     * The view is taken without a null check, so a null view fails only when it is first
     * requested.
     */
    public ConfirmPhotoModule(GroupPhotoContract.GroupPhotoView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    GroupPhotoContract.GroupPhotoView getView() {
        return view;
    }

    @ActivityScope
    @Provides
    GroupPhotoContract.GroupPhotoModel provideConfirmPhotoModel(ConfirmPhotoModel model) {
        return model;
    }
}
