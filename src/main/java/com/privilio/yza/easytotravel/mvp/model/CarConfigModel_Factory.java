/*
 * Builds CarConfigModel instances for the dependency graph. get delegates to provideInstance,
 * which first runs the constructor with a repository manager and then fills the gson and
 * application fields through the static setters of CarConfigModel_MembersInjector. The fields are
 * therefore written only after construction has finished. create only wraps the three providers,
 * while newInstance runs the constructor alone.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarConfigModel_Factory implements Factory<CarConfigModel> {
    private final Provider<com.jess.arms.integration.IRepositoryManager> serviceProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public CarConfigModel_Factory(Provider<com.jess.arms.integration.IRepositoryManager> serviceProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.serviceProvider = serviceProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public CarConfigModel get() {
        // Each call yields a distinct CarConfigModel, because provideInstance always calls new;
        // only the providers decide whether the injected dependencies are shared between
        // instances.
        return provideInstance(serviceProvider, gsonProvider, applicationProvider);
    }

    public static CarConfigModel provideInstance(Provider<com.jess.arms.integration.IRepositoryManager> serviceProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        // Constructor injection comes first because the field setters below need an existing
        // instance, so these steps cannot be reordered.
        CarConfigModel instance = new CarConfigModel(serviceProvider.get());
        CarConfigModel_MembersInjector.injectGson(instance, gsonProvider.get());
        CarConfigModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    public static CarConfigModel_Factory create(Provider<com.jess.arms.integration.IRepositoryManager> serviceProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new CarConfigModel_Factory(serviceProvider, gsonProvider, applicationProvider);
    }

    /**
     * Only the constructor runs here: gson and application are not assigned, so a caller must set
     * them itself, for example through CarConfigModel_MembersInjector.injectMembers.
     */
    public static CarConfigModel newInstance(com.jess.arms.integration.IRepositoryManager repositoryManager) {
        return new CarConfigModel(repositoryManager);
    }
}
