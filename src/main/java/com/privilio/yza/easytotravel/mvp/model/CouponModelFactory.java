/*
 * Builds CouponModel objects for Dagger by constructing them with the repository manager and then
 * setting gson and application through CouponModelMembersInjector. get delegates to newCouponModel
 * with the stored providers, and create wraps the providers in a new factory.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponModelFactory implements Factory<CouponModel> {
  /**
   * Yields the constructor argument for each model built.
   */
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CouponModelFactory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CouponModel get() {
    // Each call returns a separate model.
    return newCouponModel(managerProvider, gsonProvider, applicationProvider);
  }

  public static CouponModelFactory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CouponModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  public static CouponModel newCouponModel(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The instance has to exist before either setter can write to it.
    CouponModel instance = new CouponModel(managerProvider.get());
    CouponModelMembersInjector.injectGson(instance, gsonProvider.get());
    CouponModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Constructor only; gson and application stay unassigned here.
   */
  public static CouponModel newInstance(IRepositoryManager manager) {
    return new CouponModel(manager);
  }
}
