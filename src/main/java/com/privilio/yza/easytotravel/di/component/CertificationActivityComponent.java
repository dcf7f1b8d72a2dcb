package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.CertificationModule;
import com.privilio.yza.easytotravel.mvp.ui.activity.CertificationActivity;
import com.jess.arms.b.a.a_2;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Description: 认证中心
 */
@ActivityScope
@Component(modules = CertificationModule.class, dependencies = a_2.class)
public interface CertificationActivityComponent {
    /**
     * No builder is declared here, so the a_2 dependency goes through Dagger's default builder
     * before build().
     */
    void inject(CertificationActivity activity);
}
