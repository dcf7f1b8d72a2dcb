package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates BaoFuPayPageModel by constructor injection of the repositoryManager, then sets gson and
 * application through the injector's static setters.
 */
public final class BaoFuPayPageModel_Factory implements Factory<BaoFuPayPageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BaoFuPayPageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;;
    this.gsonProvider = gsonProvider;;
    this.applicationProvider = applicationProvider;;
  }

  public BaoFuPayPageModel createInstance() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Nothing is cached, so each call returns a new BaoFuPayPageModel.
   */
  @Override
  public BaoFuPayPageModel get() {
    return createInstance();
  }

  public static BaoFuPayPageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new BaoFuPayPageModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructor-only path. Callers must set gson and application themselves if they need them.
   */
  public static BaoFuPayPageModel newInstance(IRepositoryManager repositoryManager) {
    return new BaoFuPayPageModel(repositoryManager);
  }

  public static BaoFuPayPageModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The instance has to exist before its fields can be injected.
    BaoFuPayPageModel instance = new BaoFuPayPageModel(repositoryManagerProvider.get());
    BaoFuPayPageModelMembersInjector.injectGson(instance, gsonProvider.get());
    BaoFuPayPageModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
