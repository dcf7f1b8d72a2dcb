/*
 * Activity-scoped Dagger component that injects SupplierAccountActivity from SupplierAccountModule
 * and AppComponent, with the screen's view supplied through its builder.
 */
package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.SupplierAccountModule;
import com.privilio.yza.easytotravel.mvp.contract.SupplierAccountContract;
import com.privilio.yza.easytotravel.mvp.ui.activity.SupplierAccountActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = {SupplierAccountModule.class}, dependencies = AppComponent.class)
public interface SupplierAccountComponent {
    void inject(SupplierAccountActivity activity);

    @Component.Builder
    interface Builder{
        /**
         * Binds the given SupplierAccountContract.View as is, so the module can depend on it; note
         * that this is View, not View2.
         */
        @BindsInstance
        Builder view(SupplierAccountContract.View view);

        /**
         * Supplies the AppComponent dependency; build fails if either this or view is missing.
         */
        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        SupplierAccountComponent build();
    }
}
