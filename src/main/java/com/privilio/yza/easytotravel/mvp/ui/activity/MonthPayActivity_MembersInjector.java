/*
 * Injects a MonthPayActivity: the provider given to create or the constructor is queried in
 * injectMembers for a MonthPayPresenter, which is forwarded to
 * BaseActivity_MembersInjector.injectMPresenter together with the activity.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.MonthPayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonthPayActivity_MembersInjector implements MembersInjector<MonthPayActivity> {
  /**
   * Read only inside injectMembers, and final, so the presenter source is fixed per injector.
   */
  private final Provider<MonthPayPresenter> presenterProvider;

  public MonthPayActivity_MembersInjector(Provider<MonthPayPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MonthPayActivity> create(Provider<MonthPayPresenter> presenterProvider) {
    return new MonthPayActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MonthPayActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());}
}
