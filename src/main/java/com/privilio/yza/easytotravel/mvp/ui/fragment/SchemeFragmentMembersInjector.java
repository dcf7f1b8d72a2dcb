package com.privilio.yza.easytotravel.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.SchemePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for SchemeFragment. Every injectMembers call asks the provider for a
 * presenter and passes it, with the instance, to BaseFragment_MembersInjector.injectMPresenter.
 */
public final class SchemeFragmentMembersInjector implements MembersInjector<SchemeFragment> {
  private final Provider<SchemePresenter> presenterProvider;

  public SchemeFragmentMembersInjector(Provider<SchemePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SchemeFragment> create(Provider<SchemePresenter> presenterProvider) {
    return new SchemeFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SchemeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
