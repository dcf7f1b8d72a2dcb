/*
 * Keeps providers for Gson and Application and uses them to fill the two matching fields of a
 * BindBankCardModel each time injectMembers runs.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets gson and application on a BindBankCardModel after construction. BindBankCardModel_Factory
 * calls the static setters directly.
 */
public final class BindBankCardModelMembersInjector implements MembersInjector<BindBankCardModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BindBankCardModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Equivalent to the constructor; no provider is read here.
   */
  public static MembersInjector<BindBankCardModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new BindBankCardModelMembersInjector(gsonProvider, applicationProvider);
  }

  /**
   * Each call reads both providers again, so injecting the same model twice overwrites its fields
   * with the second pair of values.
   */
  @Override
  public void injectMembers(BindBankCardModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Requires BindBankCardModel.gson to be non-private; null is stored without a check.
   */
  public static void injectGson(BindBankCardModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(BindBankCardModel instance, Application application) {
    instance.application = application;
  }
}
