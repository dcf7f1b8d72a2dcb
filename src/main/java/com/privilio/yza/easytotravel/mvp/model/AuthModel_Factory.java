package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AuthModel from three providers: repositoryManager for the constructor, and gson and
 * application for fields.
 */
public final class AuthModel_Factory implements Factory<AuthModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AuthModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;;
    this.gsonProvider = gsonProvider;;
    this.applicationProvider = applicationProvider;;
  }

  public AuthModel createInstance() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Returns a fresh AuthModel on each call by delegating to createInstance.
   */
  @Override
  public AuthModel get() {
    return createInstance();
  }

  public static AuthModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AuthModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Skips field injection, so gson and application are not set here.
   */
  public static AuthModel newInstance(IRepositoryManager repositoryManager) {
    return new AuthModel(repositoryManager);
  }

  public static AuthModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Construction must come before injection, because the setters need an existing instance.
    AuthModel instance = new AuthModel(repositoryManagerProvider.get());
    AuthModelMembersInjector.injectGson(instance, gsonProvider.get());
    AuthModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
