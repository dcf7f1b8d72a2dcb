package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.BusinessCenterModule;
import com.privilio.yza.easytotravel.mvp.contract.SupplierAccountContract2;
import com.privilio.yza.easytotravel.mvp.ui.fragment.BusinessCenterFragment;
import com.jess.arms.b.a.a_2;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = BusinessCenterModule.class, dependencies = a_2.class)
public interface BusinessCenterFragmentComponent {
    /**
     * Fills the fragment's injected members. build() must have had both the a_2 dependency and the
     * view set, or it throws.
     */
    void inject(BusinessCenterFragment fragment);

    @Component.Builder
    interface Builder {
        Builder appComponent(a_2 appComponent);

        /**
         * The view passed here is bound as-is into this graph, so anything injected here that asks
         * for it gets this exact object.
         */
        @BindsInstance
        Builder view(SupplierAccountContract2.SupplierAccountView view);

        BusinessCenterFragmentComponent build();
    }
}
