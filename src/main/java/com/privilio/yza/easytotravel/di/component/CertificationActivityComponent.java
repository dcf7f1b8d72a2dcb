package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.CertificationModule;
import com.privilio.yza.easytotravel.mvp.ui.activity.CertificationActivity;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Description: 认证中心
 */
@ActivityScope
@Component(modules = CertificationModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface CertificationActivityComponent {
    /**
     * No builder is declared here, so the AppComponent dependency goes through Dagger's default builder
     * before build().
     */
    void inject(CertificationActivity activity);
}
