/*
 * Sets gson and application on a CollectionModel that is already constructed. injectMembers reads
 * both providers and assigns the values through static setters, which the matching factory also
 * calls after it builds a model.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionModelMembersInjector implements MembersInjector<CollectionModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CollectionModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(CollectionModel instance) {
    // The providers are read again on every call, so nothing is cached between models.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static MembersInjector<CollectionModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new CollectionModelMembersInjector(gsonProvider, applicationProvider);
  }

  /**
   * Overwrites the field with no validation of the value.
   */
  public static void injectGson(CollectionModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CollectionModel instance, Application application) {
    instance.application = application;
  }
}
