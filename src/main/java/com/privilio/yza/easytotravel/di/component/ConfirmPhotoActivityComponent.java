package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.ConfirmPhotoModule;
import com.privilio.yza.easytotravel.mvp.ui.activity.ConfirmPhotoActivity;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ConfirmPhotoModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface ConfirmPhotoActivityComponent {
    /**
     * No builder is declared, so the AppComponent dependency goes through Dagger's default builder.
     */
    void inject(ConfirmPhotoActivity activity);
}
