/*
 * Gives a BaoFuPayPageActivity its BaoFuPayPagePresenter: create wraps the given Provider, and
 * each injectMembers call takes one presenter from it and passes it to the shared BaseActivity
 * presenter setter.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import com.privilio.easytotravel.mvp.presenter.BaoFuPayPagePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaoFuPayPageActivityInjector implements MembersInjector<BaoFuPayPageActivity> {

    private final Provider<BaoFuPayPagePresenter> presenterProvider;

    public BaoFuPayPageActivityInjector(Provider<BaoFuPayPagePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BaoFuPayPageActivity> create(Provider<BaoFuPayPagePresenter> presenterProvider) {
        return new BaoFuPayPageActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BaoFuPayPageActivity instance) {
        // Provider.get runs at injection time, so the binding behind the provider decides whether
        // the presenter is fresh or shared.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

}
