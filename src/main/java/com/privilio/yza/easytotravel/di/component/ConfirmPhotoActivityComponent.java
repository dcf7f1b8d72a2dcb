package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.ConfirmPhotoModule;
import com.privilio.yza.easytotravel.mvp.ui.activity.ConfirmPhotoActivity;
import com.jess.arms.b.a.a_2;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ConfirmPhotoModule.class, dependencies = a_2.class)
public interface ConfirmPhotoActivityComponent {
    /**
     * No builder is declared, so the a_2 dependency goes through Dagger's default builder.
     */
    void inject(ConfirmPhotoActivity activity);
}
