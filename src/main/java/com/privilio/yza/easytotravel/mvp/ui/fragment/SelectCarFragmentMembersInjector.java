package com.privilio.yza.easytotravel.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.SelectCarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for SelectCarFragment. Every injectMembers call asks the provider for a
 * presenter and passes it, with the instance, to BaseFragment_MembersInjector.injectMPresenter.
 */
public final class SelectCarFragmentMembersInjector implements MembersInjector<SelectCarFragment> {
  private final Provider<SelectCarPresenter> presenterProvider;

  public SelectCarFragmentMembersInjector(Provider<SelectCarPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectCarFragment> create(Provider<SelectCarPresenter> presenterProvider) {
    return new SelectCarFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectCarFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
