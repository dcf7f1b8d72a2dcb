/*
 * Activity-scoped Dagger component that pairs AuthModule with AppComponent to fill AuthActivity's
 * injected fields through its single inject method.
 */
package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.AuthModule;
import com.privilio.yza.easytotravel.mvp.ui.activity.AuthActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = {AuthModule.class}, dependencies = {AppComponent.class})
public interface AuthComponent {
    void inject(AuthActivity authActivity);
}
