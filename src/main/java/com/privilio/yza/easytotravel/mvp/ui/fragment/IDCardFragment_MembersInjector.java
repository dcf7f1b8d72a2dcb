/*
 * Provides an IDCardFragment with an IDCardPresenter. The injector keeps the provider given at
 * creation, and injectMembers gets a presenter from it and forwards the fragment and presenter to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.IDCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IDCardFragment_MembersInjector implements MembersInjector<IDCardFragment> {
  private final Provider<IDCardPresenter> presenterProvider;

  public IDCardFragment_MembersInjector(Provider<IDCardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IDCardFragment> create(
      Provider<IDCardPresenter> presenterProvider) {
    return new IDCardFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IDCardFragment instance) {
    // Two injections of one fragment mean two get() calls on the provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
