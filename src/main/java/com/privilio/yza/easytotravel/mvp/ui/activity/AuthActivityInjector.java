/*
 * Gives an AuthActivity its AuthPresenter: create wraps the given Provider, and each injectMembers
 * call takes one presenter from it and passes it to the shared BaseActivity presenter setter.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import com.privilio.easytotravel.mvp.presenter.AuthPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthActivityInjector implements MembersInjector<AuthActivity> {

    private final Provider<AuthPresenter> presenterProvider;

    public AuthActivityInjector(Provider<AuthPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AuthActivity> create(Provider<AuthPresenter> presenterProvider) {
        return new AuthActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AuthActivity instance) {
        // Provider.get runs at injection time, so the binding behind the provider decides whether
        // the presenter is fresh or shared.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

}
