/*
 * Hands out SupplierSchemeModel instances. get passes the repository manager, gson and application
 * providers to provideInstance, which constructs the model with the repository manager and then
 * assigns the other two through SupplierSchemeModelMembersInjector's static setters. The factory
 * keeps nothing but the three providers. Neither the constructor nor create asks them for a value.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplierSchemeModelFactory implements Factory<SupplierSchemeModel> {
    /**
     * Providers rather than resolved objects: each get resolves each of the three once more, so
     * scoping is decided by the providers themselves.
     */
    private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public SupplierSchemeModelFactory(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Builds a new SupplierSchemeModel on every call; nothing is cached here.
     */
    @Override
    public SupplierSchemeModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The constructor runs before gson and application are injected, so the SupplierSchemeModel
     * constructor must not read them.
     */
    public static SupplierSchemeModel provideInstance(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        // A throwing provider aborts construction at that step, and the exception surfaces from
        // get without returning any model.
        SupplierSchemeModel instance = new SupplierSchemeModel(repositoryManagerProvider.get());
        SupplierSchemeModelMembersInjector.injectGson(instance, gsonProvider.get());
        SupplierSchemeModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Behaves exactly like the constructor; no provider is called here.
     */
    public static SupplierSchemeModelFactory create(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new SupplierSchemeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Runs only the constructor. gson and application stay unset until
     * SupplierSchemeModelMembersInjector fills them.
     */
    public static SupplierSchemeModel newInstance(com.jess.arms.integration.IRepositoryManager repositoryManager) {
        // Useful without a Dagger graph because no provider is needed; gson and application must
        // be assigned afterwards.
        return new SupplierSchemeModel(repositoryManager);
    }
}
