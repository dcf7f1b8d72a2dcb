/*
 * Activity-scoped Dagger component that injects SupplierSchemeActivity from SupplierSchemeModule
 * and AppComponent, taking the screen's view through its builder.
 */
package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.SupplierSchemeModule;
import com.privilio.yza.easytotravel.mvp.contract.SupplierCarPlanContract;
import com.privilio.yza.easytotravel.mvp.ui.activity.SupplierSchemeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = {SupplierSchemeModule.class}, dependencies = AppComponent.class)
public interface SupplierSchemeComponent {
    void inject(SupplierSchemeActivity activity);

    @Component.Builder
    interface Builder{
        /**
         * Binds the passed SupplierCarPlanContract.View2 into the graph for the module to use.
         */
        @BindsInstance
        Builder activity(SupplierCarPlanContract.View2 view);

        /**
         * configure supplies the AppComponent dependency; build fails unless both it and activity
         * were called.
         */
        Builder configure(AppComponent appComponent);

        SupplierSchemeComponent build();
    }
}
