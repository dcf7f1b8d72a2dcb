/*
 * Writes gson and application into an AddSchemeModel after it has been constructed. injectMembers
 * fetches one value from each stored provider and passes it to the matching static setter.
 * AddSchemeModelFactory calls those same setters right after building a model, so both paths set
 * the fields the same way.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddSchemeModelMembersInjector implements MembersInjector<AddSchemeModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AddSchemeModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<AddSchemeModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AddSchemeModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(AddSchemeModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Assigns the field directly, which requires AddSchemeModel.gson to be visible from this
   * package; a null gson is stored without a check.
   */
  public static void injectGson(AddSchemeModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(AddSchemeModel instance, Application application) {
    instance.application = application;
  }
}
