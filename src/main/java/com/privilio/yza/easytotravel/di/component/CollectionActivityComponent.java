package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.CollectionModule;
import com.privilio.yza.easytotravel.mvp.ui.activity.CollectionActivity;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Description: 收藏夹
 */
@ActivityScope
@Component(modules = CollectionModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface CollectionActivityComponent {
    /**
     * No builder is declared here, so the AppComponent dependency goes through Dagger's default builder
     * before build().
     */
    void inject(CollectionActivity activity);
}
