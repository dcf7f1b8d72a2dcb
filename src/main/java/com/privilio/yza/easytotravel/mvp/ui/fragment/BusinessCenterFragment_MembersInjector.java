/*
 * Wires a BusinessCenterFragment to its BusinessCenterPresenter. The provider received through
 * create or the constructor is held in a final field, and injectMembers requests a presenter from
 * it and passes it, along with the fragment, to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.BusinessCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessCenterFragment_MembersInjector implements MembersInjector<BusinessCenterFragment> {
  private final Provider<BusinessCenterPresenter> presenterProvider;

  public BusinessCenterFragment_MembersInjector(Provider<BusinessCenterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BusinessCenterFragment> create(
      Provider<BusinessCenterPresenter> presenterProvider) {
    return new BusinessCenterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BusinessCenterFragment instance) {
    // Every call asks the provider again.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
