/*
 * Fragment-scoped Dagger component that fills SignContractFragment's injected members from
 * SignContractModule and the objects exposed by AppComponent.
 */
package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.SignContractModule;
import com.privilio.yza.easytotravel.mvp.ui.fragment.SignContractFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = {SignContractModule.class}, dependencies = AppComponent.class)
public interface SignContractComponent {
    void inject(SignContractFragment fragment);
}
