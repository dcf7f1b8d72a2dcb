/*
 * Fragment-scoped Dagger component that injects SchemeFragment from SchemeModule and AppComponent;
 * its builder receives the fragment's view as an instance binding.
 */
package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.SchemeModule;
import com.privilio.yza.easytotravel.mvp.contract.SchemeContract;
import com.privilio.yza.easytotravel.mvp.ui.fragment.SchemeFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = {SchemeModule.class}, dependencies = AppComponent.class)
public interface SchemeComponent {
    void inject(SchemeFragment fragment);

    @Component.Builder
    interface Builder{
        @BindsInstance
        Builder schemeView(SchemeContract.View2 view);

        /**
         * Takes the AppComponent dependency; build fails if this or schemeView was not supplied.
         */
        Builder initialize(com.jess.arms.di.component.AppComponent appComponent);

        SchemeComponent build();
    }
}
