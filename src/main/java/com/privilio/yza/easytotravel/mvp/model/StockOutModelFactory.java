/*
 * Supplies StockOutModel instances. get forwards its three providers to provideInstance, which
 * constructs the model with the repository manager and then assigns gson and application through
 * StockOutModel_MembersInjector. Only the providers are held as state. None of them is read before
 * get is called.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class StockOutModelFactory implements Factory<StockOutModel> {
    /**
     * Kept as providers so resolution is deferred: one get call asks each of the three for a value
     * exactly once.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public StockOutModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Builds a new StockOutModel on every call; nothing is cached here.
     */
    @Override
    public StockOutModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The constructor runs before gson and application are injected, so the StockOutModel
     * constructor must not read them.
     */
    public static StockOutModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        // An exception from any provider ends provideInstance at that point, so the caller never
        // receives a model with some fields set and others not.
        StockOutModel instance = new StockOutModel(repositoryManagerProvider.get());
        StockOutModel_MembersInjector.injectGson(instance, gsonProvider.get());
        StockOutModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Adds nothing beyond the constructor; the providers are only stored.
     */
    public static StockOutModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new StockOutModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Runs only the constructor. gson and application stay unset until
     * StockOutModel_MembersInjector fills them.
     */
    public static StockOutModel newInstance(IRepositoryManager repositoryManager) {
        // Skips every provider, which lets a model be made without a graph; gson and application
        // must then be set by hand.
        return new StockOutModel(repositoryManager);
    }
}
