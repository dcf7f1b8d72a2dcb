package com.privilio.yza.easytotravel.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.QualitySucPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for QualitySucFragment. Every injectMembers call asks the provider for a
 * presenter and passes it, with the instance, to BaseFragment_MembersInjector.injectMPresenter.
 */
public final class QualitySucFragmentMembersInjector implements MembersInjector<QualitySucFragment> {
  private final Provider<QualitySucPresenter> presenterProvider;

  public QualitySucFragmentMembersInjector(Provider<QualitySucPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QualitySucFragment> create(Provider<QualitySucPresenter> presenterProvider) {
    return new QualitySucFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QualitySucFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
