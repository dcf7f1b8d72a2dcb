package com.privilio.yza.easytotravel.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.OcrDetectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for OcrDetectFragment. Every injectMembers call asks the provider for a
 * presenter and passes it, with the instance, to BaseFragment_MembersInjector.injectMPresenter.
 */
public final class OcrDetectFragmentMembersInjector implements MembersInjector<OcrDetectFragment> {
  private final Provider<OcrDetectPresenter> presenterProvider;

  public OcrDetectFragmentMembersInjector(Provider<OcrDetectPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OcrDetectFragment> create(Provider<OcrDetectPresenter> presenterProvider) {
    return new OcrDetectFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OcrDetectFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
