/*
 * Fills in a FootTrackActivity after creation: injectMembers obtains a FootTrackPresenter from the
 * provider recorded by the constructor or create and passes it, with the activity, to the shared
 * base injector.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.FootTrackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FootTrackActivity_MembersInjector implements MembersInjector<FootTrackActivity> {
  /**
   * Storing the provider instead of a presenter defers resolution until injection.
   */
  private final Provider<FootTrackPresenter> presenterProvider;

  public FootTrackActivity_MembersInjector(Provider<FootTrackPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FootTrackActivity> create(Provider<FootTrackPresenter> presenterProvider) {
    return new FootTrackActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FootTrackActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());}
}
