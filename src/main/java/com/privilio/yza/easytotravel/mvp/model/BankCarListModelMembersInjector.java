/*
 * Writes gson and application into an existing BankCarListModel. Both providers are kept from
 * construction and read only when injectMembers runs, with one get() each, gson first. The static
 * setters do the actual assignment, and code that already has the values can call them on their
 * own.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCarListModelMembersInjector implements MembersInjector<BankCarListModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BankCarListModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<BankCarListModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new BankCarListModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(BankCarListModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Needs BankCarListModel.gson to be non-private; there is no null check.
   */
  public static void injectGson(BankCarListModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(BankCarListModel instance, Application application) {
    instance.application = application;
  }
}
