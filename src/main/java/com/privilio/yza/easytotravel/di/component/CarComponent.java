package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.CarModule;
import com.privilio.yza.easytotravel.mvp.ui.fragment.CarFragment;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

/**
 * Fragment-scoped component for CarFragment; its implementation is {@link AppComponent}, the name
 * CarFragment builds.
 */
@FragmentScope
@Component(modules = {CarModule.class}, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface CarComponent {
    void inject(CarFragment fragment);
}
