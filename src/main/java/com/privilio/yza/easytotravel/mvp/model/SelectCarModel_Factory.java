/*
 * Builds SelectCarModel objects for Dagger. It stores providers for a repository manager, Gson and
 * the Application. get() calls provideInstance, which constructs the model with the repository
 * manager and then sets gson and application through SelectCarModel_MembersInjector. The same
 * provideInstance can also be called statically with any three providers.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Only the final provider fields are held, so concurrent get() calls share no mutable state in the
 * factory.
 */
public final class SelectCarModel_Factory implements Factory<SelectCarModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public SelectCarModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Builds a new SelectCarModel on every call; nothing is cached here.
     */
    @Override
    public SelectCarModel get() {
        // Passes the stored providers unchanged, so this result matches a direct call to
        // provideInstance with them.
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The constructor runs before gson and application are injected, so the SelectCarModel
     * constructor must not read them.
     */
    public static SelectCarModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        SelectCarModel instance = new SelectCarModel(repositoryManagerProvider.get());
        SelectCarModel_MembersInjector.injectGson(instance, gsonProvider.get());
        // Each provider is asked once here, so shared gson or application objects come only from
        // the providers passed to create.
        SelectCarModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    public static SelectCarModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        // Each call wraps the given providers in a new factory; none of them is called here.
        return new SelectCarModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Runs only the constructor. gson and application stay unset until
     * SelectCarModel_MembersInjector fills them.
     */
    public static SelectCarModel newInstance(IRepositoryManager repositoryManager) {
        // The caller supplies the repository manager directly, so no provider is asked.
        return new SelectCarModel(repositoryManager);
    }
}
