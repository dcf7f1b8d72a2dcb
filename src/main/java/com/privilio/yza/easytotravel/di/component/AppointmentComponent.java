/*
 * Activity-scoped Dagger component that populates AppointmentActivity's injected members from
 * AppointmentModule and AppComponent; scoped bindings live as long as one component instance.
 */
package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.AppointmentModule;
import com.privilio.yza.easytotravel.mvp.ui.activity.AppointmentActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = {AppointmentModule.class}, dependencies = AppComponent.class)
public interface AppointmentComponent {
    void inject(AppointmentActivity activity);
}
