package com.privilio.yza.easytotravel.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.PlanInstallmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for PlanInstallmentFragment. Every injectMembers call asks the provider
 * for a presenter and passes it, with the instance, to BaseFragment_MembersInjector.injectMPresenter.
 */
public final class PlanInstallmentFragmentMembersInjector implements MembersInjector<PlanInstallmentFragment> {
  private final Provider<PlanInstallmentPresenter> presenterProvider;

  public PlanInstallmentFragmentMembersInjector(Provider<PlanInstallmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlanInstallmentFragment> create(
      Provider<PlanInstallmentPresenter> presenterProvider) {
    return new PlanInstallmentFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlanInstallmentFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
