/*
 * Fragment-scoped Dagger component that injects IDCardFragment, resolving its dependencies from
 * IDCardModule and from the objects AppComponent exposes.
 */
package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.IDCardModule;
import com.privilio.yza.easytotravel.mvp.ui.fragment.IDCardFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = {IDCardModule.class}, dependencies = AppComponent.class)
public interface IDCardComponentContract {
    void inject(IDCardFragment idCardFragment);
}
