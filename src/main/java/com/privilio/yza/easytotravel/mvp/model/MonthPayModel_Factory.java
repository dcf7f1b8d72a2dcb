/*
 * Builds MonthPayModel instances for Dagger. The constructor only stores the three providers, and
 * each get() passes them to provideInstance, which calls the MonthPayModel constructor with the
 * repository manager and then writes the gson and application fields through
 * MonthPayModel_MembersInjector. The static provideInstance and newInstance let code that holds
 * its own providers or values build a model without a factory object; newInstance leaves both
 * fields for the injector to fill.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class MonthPayModel_Factory implements Factory<MonthPayModel> {
    /**
     * Providers are stored instead of their values, so the repository manager, gson and
     * application are fetched again for every model built.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public MonthPayModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Builds a new MonthPayModel on every call; nothing is cached here.
     */
    @Override
    public MonthPayModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The constructor runs before gson and application are injected, so the MonthPayModel
     * constructor must not read them.
     */
    public static MonthPayModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        // Each provider is read once per build, in this order: repository manager, gson,
        // application. If any get() throws, no model is returned and any later provider is never
        // called.
        MonthPayModel instance = new MonthPayModel(repositoryManagerProvider.get());
        MonthPayModel_MembersInjector.injectGson(instance, gsonProvider.get());
        MonthPayModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    public static MonthPayModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new MonthPayModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Runs only the constructor. gson and application stay unset until
     * MonthPayModel_MembersInjector fills them.
     */
    public static MonthPayModel newInstance(IRepositoryManager repositoryManager) {
        return new MonthPayModel(repositoryManager);
    }
}
