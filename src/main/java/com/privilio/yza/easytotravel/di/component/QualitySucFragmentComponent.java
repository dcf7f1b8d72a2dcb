/*
 * Dagger generates this interface's implementation, which supplies QualitySucFragment with its
 * dependencies.
 */
package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.QualitySucModule;
import com.privilio.yza.easytotravel.mvp.ui.fragment.QualitySucFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

/**
 * Fragment-scoped component for QualitySucFragment, combining QualitySucModule with the required
 * AppComponent dependency.
 */
@FragmentScope
@Component(modules = {QualitySucModule.class}, dependencies = AppComponent.class)
public interface QualitySucFragmentComponent {
    // Fills the fragment's injectable members. FragmentScope objects are reused only within one
    // built component instance.
    void inject(QualitySucFragment qualitySucFragment);
}
