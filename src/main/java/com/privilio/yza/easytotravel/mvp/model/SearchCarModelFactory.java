/*
 * Supplies SearchCarModel instances through Dagger, in the same way as the quality test factory.
 * get passes the three stored providers to provideInstance, which constructs the model with the
 * repository manager and then injects gson and application through SearchCarModel_MembersInjector.
 * Every get resolves each provider again and returns a new model, and newInstance offers
 * construction without member injection.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class SearchCarModelFactory implements Factory<SearchCarModel> {
    /**
     * Each provider field is final and read on every get.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public SearchCarModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Builds a new SearchCarModel on every call; nothing is cached here.
     */
    @Override
    public SearchCarModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The constructor runs before gson and application are injected, so the SearchCarModel
     * constructor must not read them.
     */
    public static SearchCarModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        // The repository manager is fetched before the gson and application providers.
        SearchCarModel instance = new SearchCarModel(repositoryManagerProvider.get());
        // If a provider here throws, the caller gets the exception and no model.
        SearchCarModel_MembersInjector.injectGson(instance, gsonProvider.get());
        SearchCarModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Does the same as calling the public constructor with these providers.
     */
    public static SearchCarModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new SearchCarModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Runs only the constructor. gson and application stay unset until
     * SearchCarModel_MembersInjector fills them.
     */
    public static SearchCarModel newInstance(IRepositoryManager repositoryManager) {
        return new SearchCarModel(repositoryManager);
    }
}
