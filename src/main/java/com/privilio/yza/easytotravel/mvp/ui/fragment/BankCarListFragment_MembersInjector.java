/*
 * Sets up a BankCarListFragment with its BankCarListPresenter. The provider passed to create or
 * the constructor is kept in a final field, and each injectMembers call pulls a presenter from it
 * and forwards both objects to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.BankCarListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCarListFragment_MembersInjector implements MembersInjector<BankCarListFragment> {
  private final Provider<BankCarListPresenter> presenterProvider;

  public BankCarListFragment_MembersInjector(Provider<BankCarListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BankCarListFragment> create(
      Provider<BankCarListPresenter> presenterProvider) {
    return new BankCarListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BankCarListFragment instance) {
    // Injecting the same fragment twice fetches a second presenter from the provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
