package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.BankCarListModule;
import com.privilio.yza.easytotravel.mvp.ui.activity.BankCarListActivity;
import com.privilio.yza.easytotravel.mvp.ui.fragment.BankCarListFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * One activity-scoped component injects both the activity and the fragment. Scoped bindings are
 * shared only when both use the same built instance.
 */
@ActivityScope
@Component(modules = {BankCarListModule.class}, dependencies = {AppComponent.class})
public interface BankCarListInjector {
    void inject(BankCarListActivity bankCarListActivity);

    void inject(BankCarListFragment fragment);
}
