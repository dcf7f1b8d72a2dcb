/*
 * Activity-scoped Dagger component over BindBankCardModule and AppComponent that can inject both a
 * BindBankCardActivity and a BindBankCardFragment, and offers a static shortcut to
 * DaggerBindBankCardComponent's builder.
 */
package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.BindBankCardModule;
import com.privilio.yza.easytotravel.mvp.ui.activity.BindBankCardActivity;
import com.privilio.yza.easytotravel.mvp.ui.fragment.BindBankCardFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = {BindBankCardModule.class}, dependencies = {AppComponent.class})
public interface BindBankCardComponent {
    void inject(BindBankCardActivity bindBankCardActivity);

    // The fragment shares the activity scope, so scoped bindings are shared with any activity
    // injected by the same component instance.
    void inject(BindBankCardFragment fragment);

    /**
     * BindBankCardFragment starts its builder chain from this interface; the builder is the
     * generated one.
     */
    static DaggerBindBankCardComponent.Builder builder() {
        return DaggerBindBankCardComponent.builder();
    }
}
