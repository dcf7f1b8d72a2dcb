package com.privilio.yza.easytotravel.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.WaitPaidPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for WaitPaidFragment. Every injectMembers call asks the provider for a
 * presenter and passes it, with the instance, to BaseFragment_MembersInjector.injectMPresenter.
 */
public final class WaitPaidFragmentMembersInjector implements MembersInjector<WaitPaidFragment> {
  private final Provider<WaitPaidPresenter> presenterProvider;

  public WaitPaidFragmentMembersInjector(Provider<WaitPaidPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WaitPaidFragment> create(Provider<WaitPaidPresenter> presenterProvider) {
    return new WaitPaidFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WaitPaidFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
