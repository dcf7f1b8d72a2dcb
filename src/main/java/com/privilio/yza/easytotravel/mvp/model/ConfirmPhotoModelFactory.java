/*
 * Supplies ConfirmPhotoModel objects to Dagger. newConfirmPhotoModel constructs the model with the
 * repository manager and then assigns gson and application through
 * ConfirmPhotoModelMembersInjector. get passes in the stored providers, so each model is built
 * with values read when get runs.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmPhotoModelFactory implements Factory<ConfirmPhotoModel> {
  /**
   * Provides the repository manager for the constructor; read once for each model.
   */
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ConfirmPhotoModelFactory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConfirmPhotoModel get() {
    // A new, fully injected model is built on every call.
    return newConfirmPhotoModel(managerProvider, gsonProvider, applicationProvider);
  }

  public static ConfirmPhotoModelFactory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ConfirmPhotoModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  public static ConfirmPhotoModel newConfirmPhotoModel(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Constructing first is required because the setters below write fields on this object.
    ConfirmPhotoModel instance = new ConfirmPhotoModel(managerProvider.get());
    ConfirmPhotoModelMembersInjector.injectGson(instance, gsonProvider.get());
    ConfirmPhotoModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Skips field injection, so gson and application are not set by this path.
   */
  public static ConfirmPhotoModel newInstance(IRepositoryManager manager) {
    return new ConfirmPhotoModel(manager);
  }
}
