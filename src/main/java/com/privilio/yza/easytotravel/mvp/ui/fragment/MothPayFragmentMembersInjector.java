package com.privilio.yza.easytotravel.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.MothPayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for MothPayFragment. Every injectMembers call asks the provider for a
 * presenter and passes it, with the instance, to BaseFragment_MembersInjector.injectMPresenter.
 */
public final class MothPayFragmentMembersInjector implements MembersInjector<MothPayFragment> {
  private final Provider<MothPayPresenter> presenterProvider;

  public MothPayFragmentMembersInjector(Provider<MothPayPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MothPayFragment> create(Provider<MothPayPresenter> presenterProvider) {
    return new MothPayFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MothPayFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
