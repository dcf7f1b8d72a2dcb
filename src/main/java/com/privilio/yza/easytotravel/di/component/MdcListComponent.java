/*
 * Declares a FragmentScope Dagger component for MdcListFragment. Dagger generates its
 * implementation from MdcListModule plus the bindings that AppComponent exposes.
 */
package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.MdcListModule;
import com.privilio.yza.easytotravel.mvp.ui.fragment.MdcListFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = {MdcListModule.class}, dependencies = AppComponent.class)
public interface MdcListComponent {
    void inject(MdcListFragment fragment);
}
