/*
 * Gives a SupplierSchemeActivity its SupplierSchemePresenter: create wraps the given Provider, and
 * each injectMembers call takes one presenter from it and passes it to the shared BaseActivity
 * presenter setter.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import com.privilio.easytotravel.mvp.presenter.SupplierSchemePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplierSchemeActivityInjector implements MembersInjector<SupplierSchemeActivity> {

    private final Provider<SupplierSchemePresenter> presenterProvider;

    public SupplierSchemeActivityInjector(Provider<SupplierSchemePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SupplierSchemeActivity> create(Provider<SupplierSchemePresenter> presenterProvider) {
        return new SupplierSchemeActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SupplierSchemeActivity instance) {
        // Provider.get runs at injection time, so the binding behind the provider decides whether
        // the presenter is fresh or shared.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

}
