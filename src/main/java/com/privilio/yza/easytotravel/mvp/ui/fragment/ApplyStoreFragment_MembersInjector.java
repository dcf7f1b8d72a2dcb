/*
 * Fills in an ApplyStoreFragment's presenter. create or the constructor stores the
 * ApplyStorePresenter provider, and injectMembers fetches one presenter from it and passes it,
 * with the fragment, to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.ApplyStorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyStoreFragment_MembersInjector implements MembersInjector<ApplyStoreFragment> {
  private final Provider<ApplyStorePresenter> presenterProvider;

  public ApplyStoreFragment_MembersInjector(Provider<ApplyStorePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ApplyStoreFragment> create(
      Provider<ApplyStorePresenter> presenterProvider) {
    return new ApplyStoreFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ApplyStoreFragment instance) {
    // The provider is asked on each call, not once in the constructor.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
