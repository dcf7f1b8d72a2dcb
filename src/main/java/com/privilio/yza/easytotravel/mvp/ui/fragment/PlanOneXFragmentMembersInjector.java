package com.privilio.yza.easytotravel.mvp.ui.fragment;

import com.privilio.easytotravel.mvp.presenter.PlanOneXPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for PlanOneXFragment. Every injectMembers call asks the provider for a
 * presenter and passes it, with the instance, to com.jess.arms.a.g.a.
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
    com.jess.arms.a.g.a(instance, presenterProvider.get());
  }
}
