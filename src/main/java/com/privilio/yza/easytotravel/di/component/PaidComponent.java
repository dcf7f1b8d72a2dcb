/*
 * Fragment-scoped Dagger component that fills PaidFragment's injected members from PaidModule and
 * AppComponent through the one-argument injectFragment method.
 */
package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.PaidModule;
import com.privilio.yza.easytotravel.mvp.ui.fragment.PaidFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = {PaidModule.class}, dependencies = AppComponent.class)
public interface PaidComponent {
    void injectFragment(PaidFragment paidFragment);
}
