package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.CarConfigModule;
import com.privilio.yza.easytotravel.mvp.ui.activity.CarConfigActivity;
import com.jess.arms.b.a.a_2;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Description: 车辆配置
 */
@ActivityScope
@Component(modules = CarConfigModule.class, dependencies = a_2.class)
public interface CarConfigActivityComponent {
    /**
     * No builder is declared here, so the a_2 dependency goes through Dagger's default builder
     * before build().
     */
    void inject(CarConfigActivity activity);
}
