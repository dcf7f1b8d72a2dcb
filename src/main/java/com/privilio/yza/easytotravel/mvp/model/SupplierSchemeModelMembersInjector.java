/*
 * Fills the gson and application fields of a SupplierSchemeModel that already exists.
 * injectMembers takes one value from each provider stored at construction and passes it to the
 * static setter of the same name, gson first. The setters only assign the field and can be used
 * directly when the values are already at hand.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplierSchemeModelMembersInjector implements MembersInjector<SupplierSchemeModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SupplierSchemeModelMembersInjector(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<SupplierSchemeModel> create(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SupplierSchemeModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(SupplierSchemeModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(SupplierSchemeModel instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Needs SupplierSchemeModel.application to be non-private; null is stored as given.
   */
  public static void injectApplication(SupplierSchemeModel instance, Application application) {
    instance.application = application;
  }
}
