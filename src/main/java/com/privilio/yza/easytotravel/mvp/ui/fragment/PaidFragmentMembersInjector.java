package com.privilio.yza.easytotravel.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.PaidPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for PaidFragment. Every injectMembers call asks the provider for a
 * presenter and passes it, with the instance, to BaseFragment_MembersInjector.injectMPresenter.
 */
public final class PaidFragmentMembersInjector implements MembersInjector<PaidFragment> {
  private final Provider<PaidPresenter> presenterProvider;

  public PaidFragmentMembersInjector(Provider<PaidPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaidFragment> create(Provider<PaidPresenter> presenterProvider) {
    return new PaidFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaidFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
