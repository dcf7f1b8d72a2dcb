package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.BusinessCenterModule;
import com.privilio.yza.easytotravel.mvp.contract.SupplierAccountContract2;
import com.privilio.yza.easytotravel.mvp.ui.fragment.BusinessCenterFragment;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = BusinessCenterModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface BusinessCenterFragmentComponent {
    /**
     * Fills the fragment's injected members. build() must have had both the AppComponent dependency and the
     * view set, or it throws.
     */
    void inject(BusinessCenterFragment fragment);

    @Component.Builder
    interface Builder {
        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        /**
         * The view passed here is bound as-is into this graph, so anything injected here that asks
         * for it gets this exact object.
         */
        @BindsInstance
        Builder view(SupplierAccountContract2.SupplierAccountView view);

        BusinessCenterFragmentComponent build();
    }
}
