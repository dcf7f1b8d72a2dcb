/*
 * Builds AddSchemeModel objects for Dagger. The repository manager goes into the constructor, and
 * gson and application are then written as fields through AddSchemeModelMembersInjector's static
 * setters. get() runs createInstance, which runs provideInstance with the stored providers. Each
 * call therefore yields a new, fully injected model, and nothing is cached here.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddSchemeModelFactory implements Factory<AddSchemeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AddSchemeModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;;
    this.gsonProvider = gsonProvider;;
    this.applicationProvider = applicationProvider;;
  }

  public AddSchemeModel createInstance() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public AddSchemeModel get() {
    return createInstance();
  }

  public static AddSchemeModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AddSchemeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Runs the constructor only, so gson and application are not injected; callers must set them if
   * the model needs them.
   */
  public static AddSchemeModel newInstance(IRepositoryManager repositoryManager) {
    return new AddSchemeModel(repositoryManager);
  }

  public static AddSchemeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The model must exist before its fields can be set, so the repository manager is fetched
    // first, then Gson, then Application.
    AddSchemeModel instance = new AddSchemeModel(repositoryManagerProvider.get());
    AddSchemeModelMembersInjector.injectGson(instance, gsonProvider.get());
    AddSchemeModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
