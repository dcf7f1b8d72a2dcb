/*
 * Activity-scoped Dagger component that injects StockOutActivity with dependencies from
 * StockOutModule and the objects AppComponent exposes.
 */
package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.StockOutModule;
import com.privilio.yza.easytotravel.mvp.ui.activity.StockOutActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = {StockOutModule.class}, dependencies = AppComponent.class)
public interface StockOutComponent {
    void inject(StockOutActivity activity);
}
