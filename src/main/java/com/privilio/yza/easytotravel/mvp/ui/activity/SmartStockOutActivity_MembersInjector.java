/*
 * Fills in a SmartStockOutActivity's presenter: the constructor or create stores a provider, and
 * each injectMembers call gets a SmartStockOutPresenter from it and passes the activity and
 * presenter to the base-activity injector.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.SmartStockOutPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartStockOutActivity_MembersInjector
    implements MembersInjector<SmartStockOutActivity> {
  private final Provider<SmartStockOutPresenter> presenterProvider;

  public SmartStockOutActivity_MembersInjector(
      Provider<SmartStockOutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SmartStockOutActivity> create(
      Provider<SmartStockOutPresenter> presenterProvider) {
    return new SmartStockOutActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SmartStockOutActivity instance) {
    // Runs on an activity that already exists, so the presenter is not available to its
    // constructor.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());}
}
