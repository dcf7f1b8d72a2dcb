package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides BankCarListModel, passing the repositoryManager to the constructor and setting gson and
 * application afterwards.
 */
public final class BankCarListModel_Factory implements Factory<BankCarListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BankCarListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;;
    this.gsonProvider = gsonProvider;;
    this.applicationProvider = applicationProvider;;
  }

  public BankCarListModel createInstance() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Each call constructs a new object, so state on one instance is not shared with the next.
   */
  @Override
  public BankCarListModel get() {
    return createInstance();
  }

  public static BankCarListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new BankCarListModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Only the constructor runs, so neither gson nor application is set.
   */
  public static BankCarListModel newInstance(IRepositoryManager repositoryManager) {
    return new BankCarListModel(repositoryManager);
  }

  public static BankCarListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    BankCarListModel instance = new BankCarListModel(repositoryManagerProvider.get());
    // Must follow construction, since the field writes target the instance just created.
    BankCarListModelMembersInjector.injectGson(instance, gsonProvider.get());
    BankCarListModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
