/*
 * Supplies a CouponActivity with a CouponPresenter: the provider is stored at construction, and
 * injectMembers gets a presenter from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.CouponPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponActivity_MembersInjector implements MembersInjector<CouponActivity> {
  private final Provider<CouponPresenter> presenterProvider;

  public CouponActivity_MembersInjector(Provider<CouponPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CouponActivity> create(Provider<CouponPresenter> presenterProvider) {
    return new CouponActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CouponActivity instance) {
    // Nothing else in the activity is injected; only the presenter is passed on.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());}
}
