package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds BindBankCardModel with the repositoryManager through its constructor, then fills gson and
 * application as fields.
 */
public final class BindBankCardModel_Factory implements Factory<BindBankCardModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BindBankCardModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;;
    this.gsonProvider = gsonProvider;;
    this.applicationProvider = applicationProvider;;
  }

  public BindBankCardModel createInstance() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Every call returns a new BindBankCardModel, and nothing is reused.
   */
  @Override
  public BindBankCardModel get() {
    return createInstance();
  }

  public static BindBankCardModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new BindBankCardModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Unlike provideInstance, this method leaves gson and application unset.
   */
  public static BindBankCardModel newInstance(IRepositoryManager repositoryManager) {
    return new BindBankCardModel(repositoryManager);
  }

  public static BindBankCardModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    BindBankCardModel instance = new BindBankCardModel(repositoryManagerProvider.get());
    // Runs after the constructor because it writes into the newly created object.
    BindBankCardModelMembersInjector.injectGson(instance, gsonProvider.get());
    BindBankCardModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
