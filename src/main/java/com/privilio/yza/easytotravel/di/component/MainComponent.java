/*
 * Activity-scoped Dagger component that injects MainActivity with bindings from MainModule and
 * AppComponent.
 */
package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.MainModule;
import com.privilio.yza.easytotravel.mvp.ui.activity.MainActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = {MainModule.class}, dependencies = AppComponent.class)
public interface MainComponent {

    void inject(MainActivity activity);
}
