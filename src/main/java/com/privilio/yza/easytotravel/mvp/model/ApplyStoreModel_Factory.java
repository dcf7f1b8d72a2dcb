/*
 * Dagger factory for ApplyStoreModel. get() goes through createInstance() to the static
 * provideInstance(), which builds the model from the stored providers, so every call yields a
 * separate model. create() wraps three providers in a new factory, and newInstance() is the
 * constructor alone, without the field stage.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Assembles ApplyStoreModel in two stages: the constructor with the repositoryManager, then field
 * injection through ApplyStoreModelMembersInjector.
 */
public final class ApplyStoreModel_Factory implements Factory<ApplyStoreModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Only keeps the providers; none of them is queried until an instance is built.
   */
  public ApplyStoreModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;;
    this.gsonProvider = gsonProvider;;
    this.applicationProvider = applicationProvider;;
  }

  /**
   * Instance-level entry that feeds this factory's own providers into the static builder.
   */
  public ApplyStoreModel createInstance() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public ApplyStoreModel get() {
    // Nothing is cached here, so two calls give two distinct models.
    return createInstance();
  }

  public static ApplyStoreModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ApplyStoreModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Meant for callers that set gson and application themselves. This method sets neither.
   */
  public static ApplyStoreModel newInstance(IRepositoryManager repositoryManager) {
    return new ApplyStoreModel(repositoryManager);
  }

  public static ApplyStoreModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Each provider's get() is called exactly once per built instance.
    ApplyStoreModel instance = new ApplyStoreModel(repositoryManagerProvider.get());
    // Field injection happens only after the constructor returns, so the ApplyStoreModel
    // constructor sees gson and application still unset.
    ApplyStoreModelMembersInjector.injectGson(instance, gsonProvider.get());
    ApplyStoreModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
