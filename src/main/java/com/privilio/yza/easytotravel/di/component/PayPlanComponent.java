/*
 * Activity-scoped Dagger component that injects PayPlanActivity with dependencies from
 * PayPlanModule and the objects AppComponent exposes.
 */
package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.PayPlanModule;
import com.privilio.yza.easytotravel.mvp.ui.activity.PayPlanActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = {PayPlanModule.class}, dependencies = {AppComponent.class})
public interface PayPlanComponent {
    void inject(PayPlanActivity payPlanActivity);
}
