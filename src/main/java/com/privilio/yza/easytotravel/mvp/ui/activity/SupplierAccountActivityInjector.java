/*
 * Gives a SupplierAccountActivity its SupplierAccountPresenter: create wraps the given Provider,
 * and each injectMembers call takes one presenter from it and passes it to the shared BaseActivity
 * presenter setter.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import com.privilio.easytotravel.mvp.presenter.SupplierAccountPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplierAccountActivityInjector implements MembersInjector<SupplierAccountActivity> {

    private final Provider<SupplierAccountPresenter> presenterProvider;

    public SupplierAccountActivityInjector(Provider<SupplierAccountPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SupplierAccountActivity> create(Provider<SupplierAccountPresenter> presenterProvider) {
        return new SupplierAccountActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SupplierAccountActivity instance) {
        // Provider.get runs at injection time, so the binding behind the provider decides whether
        // the presenter is fresh or shared.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

}
