/*
 * Injects the presenter into an ApplyAppFragment. The provider given to the constructor or to the
 * static create factory is held, and injectMembers takes one ApplyAppPresenter from it and hands
 * the fragment and presenter to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.ApplyAppPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyAppFragment_MembersInjector implements MembersInjector<ApplyAppFragment> {
  private final Provider<ApplyAppPresenter> presenterProvider;

  public ApplyAppFragment_MembersInjector(Provider<ApplyAppPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ApplyAppFragment> create(
      Provider<ApplyAppPresenter> presenterProvider) {
    return new ApplyAppFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ApplyAppFragment instance) {
    // get() is called again on every injection, so which presenter instance arrives depends on the
    // provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
