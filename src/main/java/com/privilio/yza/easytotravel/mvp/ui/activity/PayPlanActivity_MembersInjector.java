/*
 * Gives a PayPlanActivity its PayPlanPresenter after the activity exists; the stored provider is
 * only called inside injectMembers, and the resulting presenter is passed to the base injector's
 * injectMPresenter.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.PayPlanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayPlanActivity_MembersInjector implements MembersInjector<PayPlanActivity> {
  private final Provider<PayPlanPresenter> presenterProvider;

  public PayPlanActivity_MembersInjector(Provider<PayPlanPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayPlanActivity> create(Provider<PayPlanPresenter> presenterProvider) {
    return new PayPlanActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PayPlanActivity instance) {
    // One get call per injected activity, so injecting twice asks the provider twice.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());}
}
