package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates ApplyAppModel with the repositoryManager in the constructor, then sets gson and
 * application as fields.
 */
public final class ApplyAppModel_Factory implements Factory<ApplyAppModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ApplyAppModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;;
    this.gsonProvider = gsonProvider;;
    this.applicationProvider = applicationProvider;;
  }

  public ApplyAppModel createInstance() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Each get() yields a distinct instance, and the providers are asked again every time.
   */
  @Override
  public ApplyAppModel get() {
    return createInstance();
  }

  public static ApplyAppModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ApplyAppModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Only the constructor runs here, so gson and application keep whatever values the constructor
   * leaves.
   */
  public static ApplyAppModel newInstance(IRepositoryManager repositoryManager) {
    return new ApplyAppModel(repositoryManager);
  }

  public static ApplyAppModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    ApplyAppModel instance = new ApplyAppModel(repositoryManagerProvider.get());
    ApplyAppModelMembersInjector.injectGson(instance, gsonProvider.get());
    ApplyAppModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
