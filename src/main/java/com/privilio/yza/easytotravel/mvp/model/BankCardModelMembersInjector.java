/*
 * Sets the gson and application fields of a BankCardModel after construction. injectMembers pulls
 * one value from each provider it was given and writes it with the static setter of the same name,
 * so the providers decide whether models share one Gson or get separate ones.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardModelMembersInjector implements MembersInjector<BankCardModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BankCardModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<BankCardModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new BankCardModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(BankCardModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(BankCardModel instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Plain field write; BankCardModel.application must be visible from this package, and a null is
   * stored as given.
   */
  public static void injectApplication(BankCardModel instance, Application application) {
    instance.application = application;
  }
}
