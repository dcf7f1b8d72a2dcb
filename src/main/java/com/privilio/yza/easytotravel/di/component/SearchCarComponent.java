/*
 * Activity-scoped Dagger component that injects SearchCarActivity with dependencies from
 * SearchCarModule and the objects AppComponent exposes.
 */
package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.SearchCarModule;
import com.privilio.yza.easytotravel.mvp.ui.activity.SearchCarActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = {SearchCarModule.class}, dependencies = {AppComponent.class})
public interface SearchCarComponent {
    void inject(SearchCarActivity activity);
}
