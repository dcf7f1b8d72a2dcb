/*
 * Hands a BindBankCardFragment its presenter. The stored provider supplies one
 * BindBankCardPresenter per injectMembers call, and that presenter goes with the fragment to
 * BaseFragment_MembersInjector.injectMPresenter. Injectors come from create or the public
 * constructor.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.BindBankCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindBankCardFragment_MembersInjector implements MembersInjector<BindBankCardFragment> {
  private final Provider<BindBankCardPresenter> presenterProvider;

  public BindBankCardFragment_MembersInjector(Provider<BindBankCardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BindBankCardFragment> create(
      Provider<BindBankCardPresenter> presenterProvider) {
    return new BindBankCardFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BindBankCardFragment instance) {
    // The presenter is fetched at injection time, not when the injector is built.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
