/*
 * Gives an AddCarLifeActivity its AddCarLifePresenter: create wraps the given Provider, and each
 * injectMembers call takes one presenter from it and passes it to the shared BaseActivity
 * presenter setter.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import com.privilio.easytotravel.mvp.presenter.AddCarLifePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCarLifeActivityInjector implements MembersInjector<AddCarLifeActivity> {

    private final Provider<AddCarLifePresenter> presenterProvider;

    public AddCarLifeActivityInjector(Provider<AddCarLifePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AddCarLifeActivity> create(Provider<AddCarLifePresenter> presenterProvider) {
        return new AddCarLifeActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AddCarLifeActivity instance) {
        // Provider.get runs at injection time, so the binding behind the provider decides whether
        // the presenter is fresh or shared.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

}
