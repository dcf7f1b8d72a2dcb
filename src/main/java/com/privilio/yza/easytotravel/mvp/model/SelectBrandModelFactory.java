/*
 * Supplies SelectBrandModel objects to Dagger. Three providers, for the repository manager, Gson
 * and the Application, are stored when the factory is made. Each get() goes through
 * provideInstance, which builds the model from the repository manager and then sets its other two
 * fields with SelectBrandModel_MembersInjector. Nothing is fetched from a provider before get() is
 * called.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class SelectBrandModelFactory implements Factory<SelectBrandModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    /**
     * Keeps references to the providers only; their get() methods are not called here.
     */
    public SelectBrandModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Builds a new SelectBrandModel on every call; nothing is cached here.
     */
    @Override
    public SelectBrandModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The constructor runs before gson and application are injected, so the SelectBrandModel
     * constructor must not read them.
     */
    public static SelectBrandModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        // The repository manager provider is asked here, once for this instance.
        SelectBrandModel instance = new SelectBrandModel(repositoryManagerProvider.get());
        SelectBrandModel_MembersInjector.injectGson(instance, gsonProvider.get());
        // Application is set last, after gson. If the Gson provider throws, this line is not
        // reached.
        SelectBrandModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Wraps the providers in a new factory, the same as calling the constructor.
     */
    public static SelectBrandModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new SelectBrandModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Runs only the constructor. gson and application stay unset until
     * SelectBrandModel_MembersInjector fills them.
     */
    public static SelectBrandModel newInstance(IRepositoryManager repositoryManager) {
        // Bypasses every provider; only the given repository manager is used.
        return new SelectBrandModel(repositoryManager);
    }
}
