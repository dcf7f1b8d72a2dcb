/*
 * Supplies a CarConfigActivity with its presenter through Dagger's MembersInjector contract: the
 * provider passed to create is stored, and each injectMembers call takes one CarConfigPresenter
 * from it and hands it to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.CarConfigPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarConfigActivity_MembersInjector implements MembersInjector<CarConfigActivity> {
  private final Provider<CarConfigPresenter> presenterProvider;

  public CarConfigActivity_MembersInjector(Provider<CarConfigPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CarConfigActivity> create(Provider<CarConfigPresenter> presenterProvider) {
    return new CarConfigActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CarConfigActivity instance) {
    // get runs once per injected activity, not once per injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());}
}
