/*
 * Gives a BankCarListActivity its BankCarListPresenter: create wraps the given Provider, and each
 * injectMembers call takes one presenter from it and passes it to the shared BaseActivity
 * presenter setter.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import com.privilio.easytotravel.mvp.presenter.BankCarListPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCarListActivityInjector implements MembersInjector<BankCarListActivity> {

    private final Provider<BankCarListPresenter> presenterProvider;

    public BankCarListActivityInjector(Provider<BankCarListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BankCarListActivity> create(Provider<BankCarListPresenter> presenterProvider) {
        return new BankCarListActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BankCarListActivity instance) {
        // Provider.get runs at injection time, so the binding behind the provider decides whether
        // the presenter is fresh or shared.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

}
