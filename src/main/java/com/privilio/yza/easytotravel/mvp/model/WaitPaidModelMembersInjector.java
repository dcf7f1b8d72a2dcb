/*
 * Sets gson and application on a WaitPaidModel that already exists. injectMembers reads each
 * stored provider once and hands the values to the static setters, gson first.
 * WaitPaidModelFactory calls the same setters right after construction, so factory-built models
 * and models injected here get their fields set the same way.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaitPaidModelMembersInjector implements MembersInjector<WaitPaidModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WaitPaidModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<WaitPaidModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new WaitPaidModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(WaitPaidModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Direct write, so WaitPaidModel.gson must be visible from this package; null is accepted.
   */
  public static void injectGson(WaitPaidModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(WaitPaidModel instance, Application application) {
    instance.application = application;
  }
}
