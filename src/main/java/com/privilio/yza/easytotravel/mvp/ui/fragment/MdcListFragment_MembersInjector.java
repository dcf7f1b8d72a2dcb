/*
 * Fills an MdcListFragment's presenter. The MdcListPresenter provider given to create or the
 * constructor is stored, and injectMembers draws one presenter from it and passes it with the
 * fragment to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.MdcListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MdcListFragment_MembersInjector implements MembersInjector<MdcListFragment> {
  private final Provider<MdcListPresenter> presenterProvider;

  public MdcListFragment_MembersInjector(Provider<MdcListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MdcListFragment> create(
      Provider<MdcListPresenter> presenterProvider) {
    return new MdcListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MdcListFragment instance) {
    // get() runs at each injection, not once when this injector is created.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
