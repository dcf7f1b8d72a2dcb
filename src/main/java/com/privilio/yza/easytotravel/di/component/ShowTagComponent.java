/*
 * Activity-scoped Dagger component that injects ShowTagActivity using ShowTagModule's bindings
 * together with the objects AppComponent exposes.
 */
package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.ShowTagModule;
import com.privilio.yza.easytotravel.mvp.ui.activity.ShowTagActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * 更多注解说明参考 {@link SelectCarComponent}
 */
@ActivityScope
@Component(modules = {ShowTagModule.class}, dependencies = AppComponent.class)
public interface ShowTagComponent {
    void inject(ShowTagActivity activity);
}
