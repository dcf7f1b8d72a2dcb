package com.privilio.yza.easytotravel.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.PlanDepositPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for PlanDepositFragment. Every injectMembers call asks the provider for
 * a presenter and passes it, with the instance, to BaseFragment_MembersInjector.injectMPresenter.
 */
public final class PlanDepositFragmentMembersInjector implements MembersInjector<PlanDepositFragment> {
  private final Provider<PlanDepositPresenter> presenterProvider;

  public PlanDepositFragmentMembersInjector(Provider<PlanDepositPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlanDepositFragment> create(Provider<PlanDepositPresenter> presenterProvider) {
    return new PlanDepositFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlanDepositFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
