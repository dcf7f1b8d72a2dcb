/*
 * Activity-scoped Dagger component that injects FootTrackActivity using FootTrackModule's bindings
 * and those AppComponent exposes; scoped bindings exist once per component instance.
 */
package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.FootTrackModule;
import com.privilio.yza.easytotravel.mvp.ui.activity.FootTrackActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = {FootTrackModule.class}, dependencies = { AppComponent.class})
public interface FootTrackComponentContract {
    void inject(FootTrackActivity footTrackActivity);

}
