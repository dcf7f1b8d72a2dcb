/*
 * Sets the Gson and Application fields on an existing CarModel. injectMembers takes one value from
 * each provider and passes it to the static setters, which CarModelFactory also calls directly
 * once it has built a model.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarModelMembersInjector implements MembersInjector<CarModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CarModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(CarModel instance) {
    // Order is gson then application; neither setter reads the other field.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static MembersInjector<CarModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new CarModelMembersInjector(gsonProvider, applicationProvider);
  }

  /**
   * Overwrites the field directly, with no null check.
   */
  public static void injectGson(CarModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CarModel instance, Application application) {
    instance.application = application;
  }
}
