/*
 * Injects Gson and Application into an existing CertificationModel. injectMembers pulls one value
 * from each held provider and assigns it through the static setters, which the factory also uses
 * right after it builds a model.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificationModelMembersInjector implements MembersInjector<CertificationModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CertificationModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(CertificationModel instance) {
    // Provider values are fetched on each call rather than once when the injector is created.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static MembersInjector<CertificationModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new CertificationModelMembersInjector(gsonProvider, applicationProvider);
  }

  /**
   * Direct field write with no checks; a later call replaces the value.
   */
  public static void injectGson(CertificationModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CertificationModel instance, Application application) {
    instance.application = application;
  }
}
