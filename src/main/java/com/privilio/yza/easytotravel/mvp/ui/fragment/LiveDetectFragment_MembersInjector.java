/*
 * Injects a LiveDetectFragment's presenter. A LiveDetectPresenter provider is held from the
 * constructor or create, and each injectMembers call obtains a presenter from it and passes it,
 * together with the fragment, to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.LiveDetectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveDetectFragment_MembersInjector implements MembersInjector<LiveDetectFragment> {
  private final Provider<LiveDetectPresenter> presenterProvider;

  public LiveDetectFragment_MembersInjector(Provider<LiveDetectPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveDetectFragment> create(
      Provider<LiveDetectPresenter> presenterProvider) {
    return new LiveDetectFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LiveDetectFragment instance) {
    // The provider is looked up on every call, so whether instances are shared is left to the
    // provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
