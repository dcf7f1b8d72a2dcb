/*
 * Produces CityLocateModel objects for Dagger by calling the constructor with the repository
 * manager and then setting gson and application through CityLocateModelMembersInjector. get hands
 * the stored providers to newCityLocateModel, so each model gets values read at the time it is
 * built.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityLocateModelFactory implements Factory<CityLocateModel> {
  /**
   * Provides the constructor argument; read once for each get.
   */
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CityLocateModelFactory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CityLocateModel get() {
    // Builds a new model each time; this class keeps no instance.
    return newCityLocateModel(managerProvider, gsonProvider, applicationProvider);
  }

  public static CityLocateModelFactory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CityLocateModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  public static CityLocateModel newCityLocateModel(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Built before the setters run, because the setters need an existing target object.
    CityLocateModel instance = new CityLocateModel(managerProvider.get());
    CityLocateModelMembersInjector.injectGson(instance, gsonProvider.get());
    CityLocateModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Does not inject gson or application; those fields must be set elsewhere.
   */
  public static CityLocateModel newInstance(IRepositoryManager manager) {
    return new CityLocateModel(manager);
  }
}
