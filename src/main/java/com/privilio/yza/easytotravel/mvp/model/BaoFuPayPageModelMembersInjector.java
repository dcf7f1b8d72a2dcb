/*
 * Gives an existing BaoFuPayPageModel its gson and application fields. The constructor and create
 * only store the providers. injectMembers later reads each once and passes the values to the
 * static setters, gson first, which simply assign the fields.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaoFuPayPageModelMembersInjector implements MembersInjector<BaoFuPayPageModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BaoFuPayPageModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<BaoFuPayPageModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new BaoFuPayPageModelMembersInjector(gsonProvider, applicationProvider);
  }

  /**
   * A null instance throws NullPointerException in injectGson, after the Gson provider has already
   * been read.
   */
  @Override
  public void injectMembers(BaoFuPayPageModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(BaoFuPayPageModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(BaoFuPayPageModel instance, Application application) {
    instance.application = application;
  }
}
