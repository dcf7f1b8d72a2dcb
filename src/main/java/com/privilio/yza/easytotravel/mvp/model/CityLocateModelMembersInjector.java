/*
 * Writes the Gson and Application dependencies into an existing CityLocateModel. injectMembers
 * queries both providers and stores the results through the static setters, which are also called
 * by CityLocateModelFactory after construction.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityLocateModelMembersInjector implements MembersInjector<CityLocateModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CityLocateModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(CityLocateModel instance) {
    // Each call takes new values from the providers, in the order gson then application.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static MembersInjector<CityLocateModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new CityLocateModelMembersInjector(gsonProvider, applicationProvider);
  }

  /**
   * Assigns the field as given, including null.
   */
  public static void injectGson(CityLocateModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CityLocateModel instance, Application application) {
    instance.application = application;
  }
}
