/*
 * Supplies a PhotoPreviewActivity with a PhotoPreviewPresenter for Dagger; create and the
 * constructor only keep the provider, and injectMembers fetches the presenter and passes it, with
 * the activity, to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.PhotoPreviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoPreviewActivity_MembersInjector implements MembersInjector<PhotoPreviewActivity> {
  /**
   * Not resolved at construction, so this injector can be built before any presenter is requested.
   */
  private final Provider<PhotoPreviewPresenter> presenterProvider;

  public PhotoPreviewActivity_MembersInjector(
      Provider<PhotoPreviewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhotoPreviewActivity> create(
      Provider<PhotoPreviewPresenter> presenterProvider) {
    return new PhotoPreviewActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PhotoPreviewActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());}
}
