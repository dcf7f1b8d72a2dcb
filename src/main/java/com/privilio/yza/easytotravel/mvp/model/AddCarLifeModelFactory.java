/*
 * Builds AddCarLifeModel objects for Dagger in two steps: the constructor receives the repository
 * manager, then the gson and application fields are filled through the static setters of
 * AddCarLifeModelMembersInjector. get passes the three stored providers to newAddCarLifeModel, so
 * every call reads fresh values from them and returns a new model.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCarLifeModelFactory implements Factory<AddCarLifeModel> {
  /**
   * Gives the only constructor argument; queried once for each model built.
   */
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AddCarLifeModelFactory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddCarLifeModel get() {
    // Nothing is cached here, so each call returns a separate model.
    return newAddCarLifeModel(
        managerProvider, gsonProvider, applicationProvider);
  }

  public static AddCarLifeModelFactory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AddCarLifeModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  public static AddCarLifeModel newAddCarLifeModel(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The model must exist before its fields can be written, so the constructor runs ahead of both
    // setters.
    AddCarLifeModel instance = new AddCarLifeModel(managerProvider.get());
    AddCarLifeModelMembersInjector.injectGson(instance, gsonProvider.get());
    AddCarLifeModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Runs the constructor alone and does not set gson or application; a caller using it must fill
   * those fields.
   */
  public static AddCarLifeModel newInstance(IRepositoryManager manager) {
    return new AddCarLifeModel(manager);
  }
}
