/*
 * Fills the gson and application fields of a CarManageModel that has already been built.
 * injectMembers reads one value from each stored provider and hands it to the matching static
 * setter, Gson first and Application second. The setters are public so that other code can set the
 * fields without creating an injector.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarManageModelMembersInjector implements MembersInjector<CarManageModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CarManageModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(CarManageModel instance) {
    // The providers are queried on every call, so each model gets whatever the providers return at
    // that moment.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static MembersInjector<CarManageModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new CarManageModelMembersInjector(gsonProvider, applicationProvider);
  }

  /**
   * Plain assignment that replaces any earlier value; a null gson is stored as given.
   */
  public static void injectGson(CarManageModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CarManageModel instance, Application application) {
    instance.application = application;
  }
}
