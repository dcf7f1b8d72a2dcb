/*
 * Wires a CollectionActivity for Dagger: the presenter provider captured by the constructor or by
 * create is consulted only when injectMembers runs, and the CollectionPresenter it yields is
 * handed to the base activity injector.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.privilio.easytotravel.mvp.presenter.CollectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionActivity_MembersInjector implements MembersInjector<CollectionActivity> {
  private final Provider<CollectionPresenter> presenterProvider;

  public CollectionActivity_MembersInjector(Provider<CollectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CollectionActivity> create(Provider<CollectionPresenter> presenterProvider) {
    return new CollectionActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CollectionActivity instance) {
    // A provider failure surfaces here, before injectMPresenter is reached.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());}
}
