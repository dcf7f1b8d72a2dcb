/*
 * Supplies an ApplyStoreModel with its gson and application fields once the model exists. The
 * providers are stored at construction and only read in injectMembers, which takes one value from
 * each and hands it to the static setter of the same name. Callers that already hold the values
 * can use those setters on their own.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyStoreModelMembersInjector implements MembersInjector<ApplyStoreModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ApplyStoreModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<ApplyStoreModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ApplyStoreModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(ApplyStoreModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Plain field write with no null check; ApplyStoreModel.gson must be reachable from this
   * package.
   */
  public static void injectGson(ApplyStoreModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ApplyStoreModel instance, Application application) {
    instance.application = application;
  }
}
