/*
 * Builds PlanDepositModel objects for Dagger from three providers: a repository manager, a Gson
 * and the Application. get() passes its stored providers to provideInstance. provideInstance feeds
 * the repository manager to the constructor, then hands the Gson and Application to the static
 * setters of PlanDepositModel_MembersInjector. The constructor and create only store providers, so
 * no dependency is built until get() runs.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class PlanDepositModelFactory implements Factory<PlanDepositModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    /**
     * Only stores the providers and calls none of them, so creating the factory builds no
     * dependency.
     */
    public PlanDepositModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Builds a new PlanDepositModel on every call; nothing is cached here.
     */
    @Override
    public PlanDepositModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The constructor runs before gson and application are injected, so the PlanDepositModel
     * constructor must not read them.
     */
    public static PlanDepositModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        // The repository manager is fetched first; if its provider throws, neither setter runs and
        // no instance is returned.
        PlanDepositModel instance = new PlanDepositModel(repositoryManagerProvider.get());
        PlanDepositModel_MembersInjector.injectGson(instance, gsonProvider.get());
        PlanDepositModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Each call returns a new factory that wraps the same three providers.
     */
    public static PlanDepositModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new PlanDepositModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Runs only the constructor. gson and application stay unset until
     * PlanDepositModel_MembersInjector fills them.
     */
    public static PlanDepositModel newInstance(IRepositoryManager repositoryManager) {
        // The repository manager is passed in directly, so the caller picks that instance rather
        // than a provider.
        return new PlanDepositModel(repositoryManager);
    }
}
