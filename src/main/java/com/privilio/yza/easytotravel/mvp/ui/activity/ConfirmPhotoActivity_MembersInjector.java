/*
 * Injects the ConfirmPhotoActivity presenter through Dagger's MembersInjector contract; create is
 * a static shorthand for the constructor, and injectMembers resolves a ConfirmPhotoPresenter from
 * the stored provider and forwards it with the activity to the base-activity injector.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.ConfirmPhotoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmPhotoActivity_MembersInjector implements MembersInjector<ConfirmPhotoActivity> {
  /**
   * Resolved lazily, once per injectMembers call.
   */
  private final Provider<ConfirmPhotoPresenter> presenterProvider;

  public ConfirmPhotoActivity_MembersInjector(Provider<ConfirmPhotoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConfirmPhotoActivity> create(Provider<ConfirmPhotoPresenter> presenterProvider) {
    return new ConfirmPhotoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConfirmPhotoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());}
}
