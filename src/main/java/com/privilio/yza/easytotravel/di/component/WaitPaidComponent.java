package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.WaitPaidModule;
import com.privilio.yza.easytotravel.mvp.ui.fragment.WaitPaidFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

/**
 * Fragment-scoped component for WaitPaidFragment; its builder rejects a missing module or
 * AppComponent.
 */
@FragmentScope
@Component(modules = {WaitPaidModule.class}, dependencies = AppComponent.class)
public interface WaitPaidComponent {
    void inject(WaitPaidFragment fragment);

    /**
     * WaitPaidFragment starts its builder chain from this interface; the builder is the generated
     * one.
     */
    static DaggerWaitPaidComponent.Builder builder() {
        return DaggerWaitPaidComponent.builder();
    }
}
