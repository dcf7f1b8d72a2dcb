package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.CarConfigModule;
import com.privilio.yza.easytotravel.mvp.ui.activity.CarConfigActivity;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Description: 车辆配置
 */
@ActivityScope
@Component(modules = CarConfigModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface CarConfigActivityComponent {
    /**
     * No builder is declared here, so the AppComponent dependency goes through Dagger's default builder
     * before build().
     */
    void inject(CarConfigActivity activity);
}
