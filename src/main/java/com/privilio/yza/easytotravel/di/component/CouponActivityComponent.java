package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.CouponModule;
import com.privilio.yza.easytotravel.mvp.ui.activity.CouponActivity;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Description: 优惠卷
 */
@ActivityScope
@Component(modules = CouponModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface CouponActivityComponent {
    /**
     * No builder is declared, so the AppComponent dependency goes through Dagger's default builder.
     */
    void inject(CouponActivity activity);
}
