/*
 * Creates CarModel objects for Dagger: newCarModel builds the model from the repository manager
 * and then sets gson and application through CarModelMembersInjector. get forwards the stored
 * providers to that method, and create only wraps the providers in a new factory.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarModelFactory implements Factory<CarModel> {
  /**
   * Source of the constructor argument, read once for each model built.
   */
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CarModelFactory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CarModel get() {
    // Each call builds a new CarModel; any sharing of one model depends on how this factory is
    // held.
    return newCarModel(managerProvider, gsonProvider, applicationProvider);
  }

  public static CarModelFactory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CarModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  public static CarModel newCarModel(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Construction comes first because the setters below write into this object.
    CarModel instance = new CarModel(managerProvider.get());
    CarModelMembersInjector.injectGson(instance, gsonProvider.get());
    CarModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Leaves gson and application unset, because only the constructor runs.
   */
  public static CarModel newInstance(IRepositoryManager manager) {
    return new CarModel(manager);
  }
}
