/*
 * Injects Gson and Application into a ConfirmPhotoModel that already exists. injectMembers asks
 * each provider for a value and assigns it through the static setters, which
 * ConfirmPhotoModelFactory also calls right after construction.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmPhotoModelMembersInjector implements MembersInjector<ConfirmPhotoModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ConfirmPhotoModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(ConfirmPhotoModel instance) {
    // Both providers are queried again on every call, gson before application.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static MembersInjector<ConfirmPhotoModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ConfirmPhotoModelMembersInjector(gsonProvider, applicationProvider);
  }

  /**
   * Assigns the field as given, with no null check.
   */
  public static void injectGson(ConfirmPhotoModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ConfirmPhotoModel instance, Application application) {
    instance.application = application;
  }
}
