/*
 * Injects a ShowTagActivity with a ShowTagPresenter obtained from the provider passed to create,
 * delegating the presenter hand-off to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.ShowTagPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowTagActivity_MembersInjector implements MembersInjector<ShowTagActivity> {
  /**
   * Keeping the provider rather than a presenter means the presenter is looked up only when an
   * activity is injected.
   */
  private final Provider<ShowTagPresenter> presenterProvider;

  public ShowTagActivity_MembersInjector(Provider<ShowTagPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShowTagActivity> create(Provider<ShowTagPresenter> presenterProvider) {
    return new ShowTagActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShowTagActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());}
}
