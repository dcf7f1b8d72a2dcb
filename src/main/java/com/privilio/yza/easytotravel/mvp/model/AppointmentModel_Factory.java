package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Passes the repositoryManager into the AppointmentModel constructor, then sets gson and
 * application as fields.
 */
public final class AppointmentModel_Factory implements Factory<AppointmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AppointmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;;
    this.gsonProvider = gsonProvider;;
    this.applicationProvider = applicationProvider;;
  }

  public AppointmentModel createInstance() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Nothing is cached, so two calls return two separate AppointmentModel objects.
   */
  @Override
  public AppointmentModel get() {
    return createInstance();
  }

  public static AppointmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AppointmentModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructor-only path. The result lacks the gson and application values that provideInstance
   * adds.
   */
  public static AppointmentModel newInstance(IRepositoryManager repositoryManager) {
    return new AppointmentModel(repositoryManager);
  }

  public static AppointmentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    AppointmentModel instance = new AppointmentModel(repositoryManagerProvider.get());
    // The field writes need the finished object, so they follow the constructor call.
    AppointmentModelMembersInjector.injectGson(instance, gsonProvider.get());
    AppointmentModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
