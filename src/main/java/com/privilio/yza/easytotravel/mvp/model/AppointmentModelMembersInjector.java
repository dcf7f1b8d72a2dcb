/*
 * Injects gson and application into an AppointmentModel that was built elsewhere. Nothing is
 * fetched until injectMembers runs; it then calls each stored provider once and writes the results
 * through the static setters, gson first.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentModelMembersInjector implements MembersInjector<AppointmentModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AppointmentModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<AppointmentModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AppointmentModelMembersInjector(gsonProvider, applicationProvider);
  }

  /**
   * Calling this again on the same model fetches new values and replaces both fields with whatever
   * the providers return at that time.
   */
  @Override
  public void injectMembers(AppointmentModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(AppointmentModel instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Needs AppointmentModel.application to be non-private; a null argument is stored as is.
   */
  public static void injectApplication(AppointmentModel instance, Application application) {
    instance.application = application;
  }
}
