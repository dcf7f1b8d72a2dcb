/*
 * Produces BusinessCenterModel objects for Dagger. get() goes through createInstance to
 * provideInstance, which constructs the model with a repository manager. It then sets gson and
 * application as fields through BusinessCenterModel_MembersInjector's static setters. A new model
 * is built on every get(), and only the three providers decide whether its dependencies are
 * shared.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessCenterModelFactory implements Factory<BusinessCenterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BusinessCenterModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;;
    this.gsonProvider = gsonProvider;;
    this.applicationProvider = applicationProvider;;
  }

  public BusinessCenterModel createInstance() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public BusinessCenterModel get() {
    return createInstance();
  }

  public static BusinessCenterModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new BusinessCenterModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Builds with the constructor alone; gson and application are left however the constructor
   * leaves them.
   */
  public static BusinessCenterModel newInstance(IRepositoryManager repositoryManager) {
    return new BusinessCenterModel(repositoryManager);
  }

  /**
   * Order for one call: the repository manager is fetched and the model constructed, then Gson is
   * fetched and set, then Application. A throw at any step means no model is returned.
   */
  public static BusinessCenterModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    BusinessCenterModel instance = new BusinessCenterModel(repositoryManagerProvider.get());
    BusinessCenterModel_MembersInjector.injectGson(instance, gsonProvider.get());
    BusinessCenterModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
