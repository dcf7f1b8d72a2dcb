/*
 * Declares a Dagger component scoped to the activity that injects AddCarActivity with bindings
 * from AddCarModule and from the app-level AppComponent.
 */
package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.AddCarModule;
import com.privilio.yza.easytotravel.mvp.contract.SupplierCarEditContract;
import com.privilio.yza.easytotravel.mvp.ui.activity.AddCarActivity;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AddCarModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface AddCarComponent {
    void inject(AddCarActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * BindsInstance makes the given view injectable. The generated build() fails unless both
         * the view and appComponent were set.
         */
        @BindsInstance
        Builder view(SupplierCarEditContract.View2 view);

        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        AddCarComponent build();
    }
}
