/*
 * Activity-scoped Dagger component that fills AddSchemeActivity's injected fields from
 * AddSchemeModule and AppComponent, and whose builder also takes the screen's view.
 */
package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.AddSchemeModule;
import com.privilio.yza.easytotravel.mvp.contract.EmptyContractC;
import com.privilio.yza.easytotravel.mvp.ui.activity.AddSchemeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = {AddSchemeModule.class}, dependencies = AppComponent.class)
public interface AddSchemeComponent {
    void inject(AddSchemeActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder activityModule(EmptyContractC.View2 view);

        Builder appComponent(AppComponent appComponent);

        AddSchemeComponent build();
    }
}
