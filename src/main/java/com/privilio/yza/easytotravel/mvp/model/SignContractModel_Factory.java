/*
 * Builds SignContractModel instances for Dagger. get hands the three stored providers to
 * provideInstance, which constructs the model from the repository manager and then sets its gson
 * and application fields through SignContractModel_MembersInjector's static setters. The factory
 * keeps no other state. The constructor and create only store the providers and never call them.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class SignContractModel_Factory implements Factory<SignContractModel> {
    /**
     * Providers are stored rather than values, so nothing is fetched until get runs, and then each
     * provider is asked exactly once per call.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public SignContractModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Builds a new SignContractModel on every call; nothing is cached here.
     */
    @Override
    public SignContractModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The constructor runs before gson and application are injected, so the SignContractModel
     * constructor must not read them.
     */
    public static SignContractModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        // If any provider throws, the exception leaves provideInstance at that step and no partly
        // built model is returned.
        SignContractModel instance = new SignContractModel(repositoryManagerProvider.get());
        SignContractModel_MembersInjector.injectGson(instance, gsonProvider.get());
        SignContractModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Equivalent to calling the constructor directly; no provider is read here.
     */
    public static SignContractModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new SignContractModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Runs only the constructor. gson and application stay unset until
     * SignContractModel_MembersInjector fills them.
     */
    public static SignContractModel newInstance(IRepositoryManager repositoryManager) {
        // Needs no providers, so a model can be built without a Dagger graph; the caller must set
        // the two fields itself.
        return new SignContractModel(repositoryManager);
    }
}
