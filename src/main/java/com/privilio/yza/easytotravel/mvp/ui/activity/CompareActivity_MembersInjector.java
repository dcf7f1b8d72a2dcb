/*
 * Gives a CompareActivity its ComparePresenter: injectMembers asks the saved provider for one and
 * passes it to BaseActivity_MembersInjector.injectMPresenter, the only member this injector
 * touches.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.ComparePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompareActivity_MembersInjector implements MembersInjector<CompareActivity> {
  /**
   * Supplied once through create or the constructor and never replaced afterwards.
   */
  private final Provider<ComparePresenter> presenterProvider;

  public CompareActivity_MembersInjector(Provider<ComparePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CompareActivity> create(Provider<ComparePresenter> presenterProvider) {
    return new CompareActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CompareActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());}
}
