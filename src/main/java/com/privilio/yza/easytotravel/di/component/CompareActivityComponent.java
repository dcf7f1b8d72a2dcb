package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.CompareModule;
import com.privilio.yza.easytotravel.mvp.ui.activity.CompareActivity;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = CompareModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface CompareActivityComponent {
    /**
     * No builder is declared, so the AppComponent dependency goes through Dagger's default builder.
     */
    void inject(CompareActivity activity);
}
