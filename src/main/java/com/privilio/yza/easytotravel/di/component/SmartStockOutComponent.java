/*
 * Activity-scoped Dagger component that injects SmartStockOutActivity with dependencies from
 * SmartStockOutModule and the objects exposed by AppComponent.
 */
package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.SmartStockOutModule;
import com.privilio.yza.easytotravel.mvp.ui.activity.SmartStockOutActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = {SmartStockOutModule.class}, dependencies = AppComponent.class)
public interface SmartStockOutComponent {
    void inject(SmartStockOutActivity activity);
}
