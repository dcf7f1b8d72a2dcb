/*
 * Scoped to CarManageActivity, this combines CarManageModule with the app-wide AppComponent. Its
 * builder needs an AppComponent and a SupplierSearchView before build() returns a component whose
 * inject() fills the activity.
 */
package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.CarManageModule;
import com.privilio.yza.easytotravel.mvp.contract.SupplierSearchContract;
import com.privilio.yza.easytotravel.mvp.ui.activity.CarManageActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Description: 车辆管理
 */
@ActivityScope
@Component(modules = CarManageModule.class, dependencies = AppComponent.class)
public interface CarManageActivityComponent {
    void inject(CarManageActivity activity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        /**
         * The view passed here is bound as it is, so any binding in this graph that asks for a
         * SupplierSearchView gets this exact object.
         */
        @BindsInstance
        Builder view(SupplierSearchContract.SupplierSearchView view);

        CarManageActivityComponent build();
    }
}
