/*
 * Makes PlanOneXModel objects for Dagger. The factory keeps providers for the repository manager,
 * Gson and Application. get() delegates to provideInstance, which constructs the model with the
 * repository manager and then fills gson and application through PlanOneXModel_MembersInjector. No
 * provider is called until get() or provideInstance runs.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class PlanOneXModelFactory implements Factory<PlanOneXModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    /**
     * Holds the providers unchanged; nothing is fetched or checked at construction.
     */
    public PlanOneXModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Builds a new PlanOneXModel on every call; nothing is cached here.
     */
    @Override
    public PlanOneXModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The constructor runs before gson and application are injected, so the PlanOneXModel
     * constructor must not read them.
     */
    public static PlanOneXModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        // The constructor sees only the repository manager taken from its provider at this moment.
        PlanOneXModel instance = new PlanOneXModel(repositoryManagerProvider.get());
        PlanOneXModel_MembersInjector.injectGson(instance, gsonProvider.get());
        PlanOneXModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        // By this point both setters have run, so the returned model has all three dependencies in
        // place.
        return instance;
    }

    public static PlanOneXModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new PlanOneXModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Runs only the constructor. gson and application stay unset until
     * PlanOneXModel_MembersInjector fills them.
     */
    public static PlanOneXModel newInstance(IRepositoryManager repositoryManager) {
        // Static path that skips all providers; the caller supplies the repository manager itself.
        return new PlanOneXModel(repositoryManager);
    }
}
