/*
 * Holds Gson and Application providers and, on each injectMembers call, writes one value of each
 * into an AuthModel's fields.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects gson and application into an already built AuthModel. AuthModel_Factory calls the static
 * setters itself.
 */
public final class AuthModelMembersInjector implements MembersInjector<AuthModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AuthModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static shortcut for the constructor; it keeps the providers and calls neither of them.
   */
  public static MembersInjector<AuthModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AuthModelMembersInjector(gsonProvider, applicationProvider);
  }

  /**
   * Fetches gson before application; if the Gson provider throws, application is neither fetched
   * nor set.
   */
  @Override
  public void injectMembers(AuthModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Direct assignment: AuthModel.gson must be visible from this package, and null is stored
   * without a check.
   */
  public static void injectGson(AuthModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(AuthModel instance, Application application) {
    instance.application = application;
  }
}
