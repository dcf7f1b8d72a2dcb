package com.privilio.yza.easytotravel.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.QualityTestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for QualityTestFragment. Every injectMembers call asks the provider for
 * a presenter and passes it, with the instance, to BaseFragment_MembersInjector.injectMPresenter.
 */
public final class QualityTestFragmentMembersInjector implements MembersInjector<QualityTestFragment> {
  private final Provider<QualityTestPresenter> presenterProvider;

  public QualityTestFragmentMembersInjector(Provider<QualityTestPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QualityTestFragment> create(Provider<QualityTestPresenter> presenterProvider) {
    return new QualityTestFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QualityTestFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
