/*
 * Fills in a BindBankCardActivity's dependencies for Dagger: create or the constructor keeps a
 * presenter provider, and injectMembers later asks it for a BindBankCardPresenter and passes that
 * to the shared base-activity injector.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.BindBankCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindBankCardActivity_MembersInjector implements MembersInjector<BindBankCardActivity> {
  /**
   * Kept unresolved so no presenter is obtained until injectMembers runs.
   */
  private final Provider<BindBankCardPresenter> presenterProvider;

  public BindBankCardActivity_MembersInjector(Provider<BindBankCardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BindBankCardActivity> create(Provider<BindBankCardPresenter> presenterProvider) {
    return new BindBankCardActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BindBankCardActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());}
}
