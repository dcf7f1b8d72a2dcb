/*
 * Activity-scoped Dagger component that injects UserActivity with dependencies from UserListModule
 * and the objects AppComponent exposes.
 */
package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.UserListModule;
import com.privilio.yza.easytotravel.mvp.ui.activity.UserActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = {UserListModule.class}, dependencies = AppComponent.class)
public interface UserComponent {
    void inject(UserActivity userActivity);

}
