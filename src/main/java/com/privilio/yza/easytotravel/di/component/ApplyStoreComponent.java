/*
 * Fragment-scoped Dagger component that uses ApplyStoreModule plus the objects AppComponent
 * exposes to populate the injected members of an ApplyStoreFragment.
 */
package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.ApplyStoreModule;
import com.privilio.yza.easytotravel.mvp.ui.fragment.ApplyStoreFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = {ApplyStoreModule.class}, dependencies = AppComponent.class)
public interface ApplyStoreComponent {

    void inject(ApplyStoreFragment fragment);
}
