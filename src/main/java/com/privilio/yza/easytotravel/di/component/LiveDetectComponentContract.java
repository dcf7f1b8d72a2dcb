/*
 * Fragment-scoped Dagger component that injects LiveDetectFragment, drawing its dependencies from
 * LiveDetectModule and from objects exposed by AppComponent.
 */
package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.LiveDetectModule;
import com.privilio.yza.easytotravel.mvp.ui.fragment.LiveDetectFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = {LiveDetectModule.class}, dependencies =  {AppComponent.class})
public interface LiveDetectComponentContract {
    void inject(LiveDetectFragment liveDetectFragment);
}
