/*
 * Sets the two field dependencies of an ApplyAppModel from providers held since construction;
 * create is a static shortcut for the constructor.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes gson and application into an existing ApplyAppModel. ApplyAppModel_Factory reuses the
 * static setters below.
 */
public final class ApplyAppModelMembersInjector implements MembersInjector<ApplyAppModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ApplyAppModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<ApplyAppModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ApplyAppModelMembersInjector(gsonProvider, applicationProvider);
  }

  /**
   * Reads each provider once per call and writes gson before application. A null instance fails
   * with NullPointerException on the first assignment, before either field is set.
   */
  @Override
  public void injectMembers(ApplyAppModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(ApplyAppModel instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Writes the field directly, so ApplyAppModel.application must not be private; whatever value is
   * passed, null included, replaces the old one.
   */
  public static void injectApplication(ApplyAppModel instance, Application application) {
    instance.application = application;
  }
}
