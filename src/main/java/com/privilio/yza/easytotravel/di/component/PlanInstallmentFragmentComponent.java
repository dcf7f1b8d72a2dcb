package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.PlanInstallmentModule;
import com.privilio.yza.easytotravel.mvp.ui.fragment.PlanInstallmentFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

/**
 * Fragment-scoped component for PlanInstallmentFragment; scoped bindings live as long as one built
 * component instance.
 */
@FragmentScope
@Component(modules = {PlanInstallmentModule.class}, dependencies = AppComponent.class)
public interface PlanInstallmentFragmentComponent {
    void inject(PlanInstallmentFragment planInstallmentFragment);
}
