/*
 * Completes a CityLocateActivity after it exists by fetching a CityLocatePresenter from the
 * provider given to create and passing the activity and presenter to the base injector's
 * injectMPresenter.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.CityLocatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityLocateActivity_MembersInjector implements MembersInjector<CityLocateActivity> {
  /**
   * Final and set once, so one injector serves many activities with the same presenter source.
   */
  private final Provider<CityLocatePresenter> presenterProvider;

  public CityLocateActivity_MembersInjector(Provider<CityLocatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CityLocateActivity> create(Provider<CityLocatePresenter> presenterProvider) {
    return new CityLocateActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CityLocateActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());}
}
