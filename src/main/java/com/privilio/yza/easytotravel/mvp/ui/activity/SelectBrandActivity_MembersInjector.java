/*
 * Completes a SelectBrandActivity for Dagger by asking the stored provider for a
 * SelectBrandPresenter during injectMembers and passing it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter; create simply wraps the constructor.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.SelectBrandPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectBrandActivity_MembersInjector implements MembersInjector<SelectBrandActivity> {
  /**
   * Set once through the constructor; the injector holds no other state.
   */
  private final Provider<SelectBrandPresenter> presenterProvider;

  public SelectBrandActivity_MembersInjector(Provider<SelectBrandPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectBrandActivity> create(Provider<SelectBrandPresenter> presenterProvider) {
    return new SelectBrandActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectBrandActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());}
}
