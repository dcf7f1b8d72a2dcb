/*
 * Fills in the gson and application fields of an AddCarModel that already exists. The two
 * providers are kept from construction. Each injectMembers call asks both for a value and writes
 * gson first, then application, through the static setters. Other code can also call those setters
 * when it already holds the values.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCarModelMembersInjector implements MembersInjector<AddCarModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AddCarModelMembersInjector(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<AddCarModel> create(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new AddCarModelMembersInjector(gsonProvider, applicationProvider);
  }

  /**
   * Calls get() on each provider on every call, so the provider's scope decides whether the model
   * receives a shared Gson or a fresh one.
   */
  @Override
  public void injectMembers(AddCarModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(AddCarModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(AddCarModel instance, Application application) {
    instance.application = application;
  }
}
