package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.BaoFuPayPageModule;
import com.privilio.yza.easytotravel.mvp.ui.activity.BaoFuPayPageActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Activity-scoped component for BaoFuPayPageActivity; an AppComponent must be set before it can be
 * built.
 */
@ActivityScope
@Component(modules = {BaoFuPayPageModule.class}, dependencies = {AppComponent.class})
public interface BaoFuPayPageInjector {
    void inject(BaoFuPayPageActivity baoFuPayPageActivity);
}
