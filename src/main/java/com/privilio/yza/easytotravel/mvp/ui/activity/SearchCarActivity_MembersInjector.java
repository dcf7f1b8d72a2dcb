/*
 * Fills in a SearchCarActivity's presenter: injectMembers takes a SearchCarPresenter from the
 * provider recorded at construction and forwards it to the shared base-activity injector, touching
 * no other member.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.SearchCarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchCarActivity_MembersInjector implements MembersInjector<SearchCarActivity> {
  private final Provider<SearchCarPresenter> presenterProvider;

  public SearchCarActivity_MembersInjector(Provider<SearchCarPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchCarActivity> create(Provider<SearchCarPresenter> presenterProvider) {
    return new SearchCarActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchCarActivity instance) {
    // Any exception from the provider propagates to the caller of injectMembers.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());}
}
