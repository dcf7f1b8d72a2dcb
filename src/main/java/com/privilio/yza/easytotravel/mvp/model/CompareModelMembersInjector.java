/*
 * Fills the Gson and Application fields of an existing CompareModel. injectMembers takes one value
 * from each provider and passes it to the static setters, which the factory also uses after
 * construction.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompareModelMembersInjector implements MembersInjector<CompareModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CompareModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(CompareModel instance) {
    // Values are fetched from the providers on each call, gson first.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static MembersInjector<CompareModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new CompareModelMembersInjector(gsonProvider, applicationProvider);
  }

  /**
   * Direct assignment; any earlier value is replaced.
   */
  public static void injectGson(CompareModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CompareModel instance, Application application) {
    instance.application = application;
  }
}
