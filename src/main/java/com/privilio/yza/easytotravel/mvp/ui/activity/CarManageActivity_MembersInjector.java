/*
 * Injects a CarManageActivity: the stored provider yields a CarManagePresenter at injection time,
 * and the presenter goes to the common injectMPresenter step rather than being assigned here.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.CarManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarManageActivity_MembersInjector implements MembersInjector<CarManageActivity> {
  /**
   * Held as a provider, not a presenter, so building this injector resolves nothing.
   */
  private final Provider<CarManagePresenter> presenterProvider;

  public CarManageActivity_MembersInjector(Provider<CarManagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CarManageActivity> create(Provider<CarManagePresenter> presenterProvider) {
    return new CarManageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CarManageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());}
}
