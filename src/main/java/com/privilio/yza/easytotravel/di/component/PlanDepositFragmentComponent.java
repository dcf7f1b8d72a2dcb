/*
 * Dagger generates this interface's implementation, and a PlanDepositFragment uses it to receive
 * its dependencies.
 */
package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.PlanDepositModule;
import com.privilio.yza.easytotravel.mvp.ui.fragment.PlanDepositFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

/**
 * Fragment-scoped component for PlanDepositFragment; PlanDepositModule bindings can also use
 * AppComponent-provided objects.
 */
@FragmentScope
@Component(modules = {PlanDepositModule.class}, dependencies = AppComponent.class)
public interface PlanDepositFragmentComponent {
    // Fills the fragment's injectable members. Objects under FragmentScope are shared only among
    // calls on the same built component.
    void inject(PlanDepositFragment planDepositFragment);
}
