/*
 * Fragment-scoped Dagger component that combines ApplyAppModule with the objects AppComponent
 * exposes to fill an ApplyAppFragment's injected fields when inject is called.
 */
package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.ApplyAppModule;
import com.privilio.yza.easytotravel.mvp.ui.fragment.ApplyAppFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = {ApplyAppModule.class}, dependencies = AppComponent.class)
public interface ApplyAppComponent {
    void inject(ApplyAppFragment fragment);
}
