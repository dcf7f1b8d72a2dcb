package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.PlanOneXModule;
import com.privilio.yza.easytotravel.mvp.ui.fragment.PlanOneXFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

/**
 * Fragment-scoped component for PlanOneXFragment; it cannot be built without an AppComponent
 * dependency.
 */
@FragmentScope
@Component(modules = {PlanOneXModule.class}, dependencies = AppComponent.class)
public interface PlanOneXFragmentComponent {
    void inject(PlanOneXFragment planOneXFragment);
}
