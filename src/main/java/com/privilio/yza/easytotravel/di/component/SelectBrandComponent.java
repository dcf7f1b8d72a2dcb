/*
 * Activity-scoped Dagger component that injects SelectBrandActivity from SelectBrandModule and
 * AppComponent, with the screen's view passed in through a custom builder.
 */
package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.SelectBrandModule;
import com.privilio.yza.easytotravel.mvp.contract.CarInfoContract;
import com.privilio.yza.easytotravel.mvp.ui.activity.SelectBrandActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 更多注解说明参考 {@link SelectCarComponent}
 */
@ActivityScope
@Component(modules = {SelectBrandModule.class}, dependencies = AppComponent.class)
public interface SelectBrandComponent {

    void inject(SelectBrandActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the activity's CarInfoContract.View2 straight into the graph, so SelectBrandModule
         * can request it without a provides method.
         */
        @BindsInstance
        Builder view(CarInfoContract.View2 view);

        /**
         * Supplies the AppComponent dependency; build fails unless both this and view were called.
         */
        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        SelectBrandComponent build();
    }
}
