/*
 * Gives an AppointmentActivity its AppointmentPresenter: create wraps the given Provider, and each
 * injectMembers call takes one presenter from it and passes it to the shared BaseActivity
 * presenter setter.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import com.privilio.easytotravel.mvp.presenter.AppointmentPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentActivityInjector implements MembersInjector<AppointmentActivity> {

    private final Provider<AppointmentPresenter> presenterProvider;

    public AppointmentActivityInjector(Provider<AppointmentPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AppointmentActivity> create(Provider<AppointmentPresenter> presenterProvider) {
        return new AppointmentActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AppointmentActivity instance) {
        // Provider.get runs at injection time, so the binding behind the provider decides whether
        // the presenter is fresh or shared.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

}
