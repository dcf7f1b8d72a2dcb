/*
 * Creates CompareModel objects for Dagger. newCompareModel runs the constructor with the
 * repository manager and then sets gson and application through CompareModelMembersInjector; get
 * calls it with the providers held since construction.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompareModelFactory implements Factory<CompareModel> {
  /**
   * Source of the only constructor argument.
   */
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CompareModelFactory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CompareModel get() {
    // Returns a newly built and injected model on every call.
    return newCompareModel(managerProvider, gsonProvider, applicationProvider);
  }

  public static CompareModelFactory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CompareModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  public static CompareModel newCompareModel(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The instance must exist before the setters run; skipping either setter leaves that field
    // unset.
    CompareModel instance = new CompareModel(managerProvider.get());
    CompareModelMembersInjector.injectGson(instance, gsonProvider.get());
    CompareModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Constructor only; no gson or application is injected.
   */
  public static CompareModel newInstance(IRepositoryManager manager) {
    return new CompareModel(manager);
  }
}
