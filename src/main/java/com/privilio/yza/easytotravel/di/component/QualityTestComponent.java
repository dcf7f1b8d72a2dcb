/*
 * Fragment-scoped Dagger component that injects QualityTestFragment, resolving its dependencies
 * from QualityTestModule and from objects exposed by AppComponent.
 */
package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.QualityTestModule;
import com.privilio.yza.easytotravel.mvp.ui.fragment.QualityTestFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = {QualityTestModule.class}, dependencies = AppComponent.class)
public interface QualityTestComponent {
    void inject(QualityTestFragment qualityTestFragment);
}
