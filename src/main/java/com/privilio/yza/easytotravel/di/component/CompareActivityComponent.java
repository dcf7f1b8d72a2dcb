package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.CompareModule;
import com.privilio.yza.easytotravel.mvp.ui.activity.CompareActivity;
import com.jess.arms.b.a.a_2;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = CompareModule.class, dependencies = a_2.class)
public interface CompareActivityComponent {
    /**
     * No builder is declared, so the a_2 dependency goes through Dagger's default builder.
     */
    void inject(CompareActivity activity);
}
