/*
 * Gives a StockOutActivity its StockOutPresenter through Dagger's MembersInjector: the provider is
 * saved by the constructor or create, then queried in injectMembers, and the presenter is
 * forwarded to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.StockOutPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockOutActivity_MembersInjector implements MembersInjector<StockOutActivity> {
  /**
   * Final, so the presenter source cannot change after construction.
   */
  private final Provider<StockOutPresenter> presenterProvider;

  public StockOutActivity_MembersInjector(Provider<StockOutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StockOutActivity> create(Provider<StockOutPresenter> presenterProvider) {
    return new StockOutActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StockOutActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());}
}
