/*
 * Supplies CertificationModel objects to Dagger. newCertificationModel builds the model with the
 * repository manager and then fills gson and application through the static setters of
 * CertificationModelMembersInjector. get runs that path with the providers stored at construction,
 * and create is the static way to get a factory.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CertificationModelFactory implements Factory<CertificationModel> {
  /**
   * Yields the repository manager passed to the model constructor.
   */
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CertificationModelFactory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CertificationModel get() {
    // A fresh model on each call, with a fresh read from each provider.
    return newCertificationModel(
        managerProvider, gsonProvider, applicationProvider);
  }

  public static CertificationModelFactory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CertificationModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  public static CertificationModel newCertificationModel(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The object has to exist before field injection, so the setters run only after this line.
    CertificationModel instance = new CertificationModel(managerProvider.get());
    CertificationModelMembersInjector.injectGson(instance, gsonProvider.get());
    CertificationModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Constructor only; gson and application are not assigned here.
   */
  public static CertificationModel newInstance(IRepositoryManager manager) {
    return new CertificationModel(manager);
  }
}
