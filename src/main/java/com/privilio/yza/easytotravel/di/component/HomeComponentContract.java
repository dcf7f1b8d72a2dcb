/*
 * Fragment-scoped Dagger component that fills HomeFragment's injected members from HomeModule and
 * the objects AppComponent exposes.
 */
package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.HomeModule;
import com.privilio.yza.easytotravel.mvp.ui.fragment.HomeFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = {HomeModule.class}, dependencies = AppComponent.class)
public interface HomeComponentContract {
    void inject(HomeFragment fragment);
}
