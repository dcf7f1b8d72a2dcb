/*
 * Gives an AddSchemeActivity its AddSchemePresenter: create wraps the given Provider, and each
 * injectMembers call takes one presenter from it and passes it to the shared BaseActivity
 * presenter setter.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import com.privilio.easytotravel.mvp.presenter.AddSchemePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddSchemeActivityInjector implements MembersInjector<AddSchemeActivity> {

    private final Provider<AddSchemePresenter> presenterProvider;

    public AddSchemeActivityInjector(Provider<AddSchemePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AddSchemeActivity> create(Provider<AddSchemePresenter> presenterProvider) {
        return new AddSchemeActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AddSchemeActivity instance) {
        // Provider.get runs at injection time, so the binding behind the provider decides whether
        // the presenter is fresh or shared.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

}
