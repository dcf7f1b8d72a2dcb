/*
 * Builds WaitPaidModel objects for Dagger. The repository manager is a constructor argument, while
 * gson and application are set afterward through WaitPaidModelMembersInjector's static setters.
 * get() delegates to createInstance and then provideInstance, so each call reads all three
 * providers once and returns a new model; this class caches nothing.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaitPaidModelFactory implements Factory<WaitPaidModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WaitPaidModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;;
    this.gsonProvider = gsonProvider;;
    this.applicationProvider = applicationProvider;;
  }

  public WaitPaidModel createInstance() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public WaitPaidModel get() {
    return createInstance();
  }

  public static WaitPaidModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new WaitPaidModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructor only: the returned model has no gson or application injected, so code using it
   * must set them itself if needed.
   */
  public static WaitPaidModel newInstance(IRepositoryManager repositoryManager) {
    return new WaitPaidModel(repositoryManager);
  }

  public static WaitPaidModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Construction has to come first because the field setters need an instance, so the providers
    // are read in the order repository manager, Gson, Application.
    WaitPaidModel instance = new WaitPaidModel(repositoryManagerProvider.get());
    WaitPaidModelMembersInjector.injectGson(instance, gsonProvider.get());
    WaitPaidModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
