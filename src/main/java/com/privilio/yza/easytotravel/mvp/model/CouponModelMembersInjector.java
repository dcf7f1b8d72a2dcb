/*
 * Sets gson and application on an existing CouponModel. injectMembers reads both providers and
 * stores their values through the static setters, which the factory also uses after construction.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponModelMembersInjector implements MembersInjector<CouponModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CouponModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(CouponModel instance) {
    // The providers are read on each call.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static MembersInjector<CouponModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new CouponModelMembersInjector(gsonProvider, applicationProvider);
  }

  /**
   * Plain field write with no checks.
   */
  public static void injectGson(CouponModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CouponModel instance, Application application) {
    instance.application = application;
  }
}
