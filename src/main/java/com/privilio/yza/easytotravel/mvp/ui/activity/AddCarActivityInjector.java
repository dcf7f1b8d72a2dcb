/*
 * Gives an AddCarActivity its AddCarPresenter: create wraps the given Provider, and each
 * injectMembers call takes one presenter from it and passes it to the shared BaseActivity
 * presenter setter.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import com.privilio.easytotravel.mvp.presenter.AddCarPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCarActivityInjector implements MembersInjector<AddCarActivity> {

    private final Provider<AddCarPresenter> presenterProvider;

    public AddCarActivityInjector(Provider<AddCarPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AddCarActivity> create(Provider<AddCarPresenter> presenterProvider) {
        return new AddCarActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AddCarActivity instance) {
        // Provider.get runs at injection time, so the binding behind the provider decides whether
        // the presenter is fresh or shared.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

}
