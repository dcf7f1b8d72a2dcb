/*
 * Builds CollectionModel objects for Dagger: the model is constructed from the repository manager,
 * and then gson and application are assigned by CollectionModelMembersInjector. get feeds the
 * stored providers into newCollectionModel, while create simply wraps them in a new factory.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionModelFactory implements Factory<CollectionModel> {
  /**
   * Supplies the repository manager given to the constructor.
   */
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CollectionModelFactory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CollectionModel get() {
    // No reuse: every call runs the full construct-then-inject sequence again.
    return newCollectionModel(managerProvider, gsonProvider, applicationProvider);
  }

  public static CollectionModelFactory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CollectionModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  public static CollectionModel newCollectionModel(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Construction must come before field injection, since the setters write into this instance.
    CollectionModel instance = new CollectionModel(managerProvider.get());
    CollectionModelMembersInjector.injectGson(instance, gsonProvider.get());
    CollectionModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Builds the model without setting its gson or application fields.
   */
  public static CollectionModel newInstance(IRepositoryManager manager) {
    return new CollectionModel(manager);
  }
}
