package com.privilio.yza.easytotravel.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.SignContractPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for SignContractFragment. Every injectMembers call asks the provider for
 * a presenter and passes it, with the instance, to BaseFragment_MembersInjector.injectMPresenter.
 */
public final class SignContractFragmentMembersInjector implements MembersInjector<SignContractFragment> {
  private final Provider<SignContractPresenter> presenterProvider;

  public SignContractFragmentMembersInjector(Provider<SignContractPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignContractFragment> create(Provider<SignContractPresenter> presenterProvider) {
    return new SignContractFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignContractFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
