package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.MonthPayModule;
import com.privilio.yza.easytotravel.mvp.ui.activity.MonthPayActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Activity-scoped component for MonthPayActivity; it cannot be built without an AppComponent.
 */
@ActivityScope
@Component(modules = {MonthPayModule.class}, dependencies = {AppComponent.class})
public interface MonthPayActivityInjector {
    void inject(MonthPayActivity activity);
}
