/*
 * Dagger members injector for CertificationActivity whose single job is giving the activity a
 * CertificationPresenter; the constructor only records the provider, and injectMembers pulls the
 * presenter and forwards it to BaseActivity_MembersInjector.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.CertificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificationActivity_MembersInjector implements MembersInjector<CertificationActivity> {
  private final Provider<CertificationPresenter> presenterProvider;

  public CertificationActivity_MembersInjector(
      Provider<CertificationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CertificationActivity> create(Provider<CertificationPresenter> presenterProvider) {
    return new CertificationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CertificationActivity instance) {
    // The activity already exists; this fills it after construction instead of through its
    // constructor.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());}
}
