/*
 * Builds CarManageModel instances for the dependency graph. get hands its stored providers to
 * provideInstance, which constructs the model with a repository manager and then sets gson and
 * application through CarManageModel_MembersInjector's static setters. The fields are always
 * written after the constructor returns. create wraps the providers in a factory, and newInstance
 * performs the constructor step only.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarManageModel_Factory implements Factory<CarManageModel> {
    private final Provider<com.jess.arms.integration.IRepositoryManager> serviceProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public CarManageModel_Factory(Provider<com.jess.arms.integration.IRepositoryManager> serviceProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.serviceProvider = serviceProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public CarManageModel get() {
        // Every call constructs a fresh model via provideInstance; sharing of the injected Gson,
        // Application or repository manager depends only on the providers.
        return provideInstance(serviceProvider, gsonProvider, applicationProvider);
    }

    public static CarManageModel provideInstance(Provider<com.jess.arms.integration.IRepositoryManager> serviceProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        // The model must exist before its fields can be set, which is why construction precedes
        // the two setter calls.
        CarManageModel instance = new CarManageModel(serviceProvider.get());
        CarManageModel_MembersInjector.injectGson(instance, gsonProvider.get());
        CarManageModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    public static CarManageModel_Factory create(Provider<com.jess.arms.integration.IRepositoryManager> serviceProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new CarManageModel_Factory(serviceProvider, gsonProvider, applicationProvider);
    }

    /**
     * Skips field injection entirely, so the returned model's gson and application are left to the
     * caller, for example via CarManageModel_MembersInjector.injectMembers.
     */
    public static CarManageModel newInstance(com.jess.arms.integration.IRepositoryManager repositoryManager) {
        return new CarManageModel(repositoryManager);
    }
}
