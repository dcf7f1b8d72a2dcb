package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.CollectionModule;
import com.privilio.yza.easytotravel.mvp.ui.activity.CollectionActivity;
import com.jess.arms.b.a.a_2;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Description: 收藏夹
 */
@ActivityScope
@Component(modules = CollectionModule.class, dependencies = a_2.class)
public interface CollectionActivityComponent {
    /**
     * No builder is declared here, so the a_2 dependency goes through Dagger's default builder
     * before build().
     */
    void inject(CollectionActivity activity);
}
