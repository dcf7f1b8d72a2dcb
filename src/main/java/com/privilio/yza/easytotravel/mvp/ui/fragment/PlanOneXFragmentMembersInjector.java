package com.privilio.yza.easytotravel.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.PlanOneXPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for PlanOneXFragment. Every injectMembers call asks the provider for a
 * presenter and passes it, with the instance, to BaseFragment_MembersInjector.injectMPresenter.
 */
public final class PlanOneXFragmentMembersInjector implements MembersInjector<PlanOneXFragment> {
  private final Provider<PlanOneXPresenter> presenterProvider;

  public PlanOneXFragmentMembersInjector(Provider<PlanOneXPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlanOneXFragment> create(Provider<PlanOneXPresenter> presenterProvider) {
    return new PlanOneXFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlanOneXFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
