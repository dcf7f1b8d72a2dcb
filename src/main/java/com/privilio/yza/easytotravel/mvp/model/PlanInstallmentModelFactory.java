/*
 * Produces PlanInstallmentModel objects for Dagger from a repository manager provider, a Gson
 * provider and an Application provider. A call to get() flows into provideInstance. That method
 * builds the model with the repository manager and then sets gson and application through
 * PlanInstallmentModel_MembersInjector's static methods. The three provider fields are final and
 * are set once, so one factory can be shared by many get() calls.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class PlanInstallmentModelFactory implements Factory<PlanInstallmentModel> {
    /**
     * Asked for the single constructor argument of each PlanInstallmentModel built.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public PlanInstallmentModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Builds a new PlanInstallmentModel on every call; nothing is cached here.
     */
    @Override
    public PlanInstallmentModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The constructor runs before gson and application are injected, so the PlanInstallmentModel
     * constructor must not read them.
     */
    public static PlanInstallmentModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        PlanInstallmentModel instance = new PlanInstallmentModel(repositoryManagerProvider.get());
        PlanInstallmentModel_MembersInjector.injectGson(instance, gsonProvider.get());
        // Gson is set before Application. Each provider is asked once per instance, so two
        // instances share an object only if the provider returns the same one.
        PlanInstallmentModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Static route to the constructor; it keeps no reference to the factory it returns.
     */
    public static PlanInstallmentModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new PlanInstallmentModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Runs only the constructor. gson and application stay unset until
     * PlanInstallmentModel_MembersInjector fills them.
     */
    public static PlanInstallmentModel newInstance(IRepositoryManager repositoryManager) {
        // Takes an already built repository manager, not a provider, so no provider lookup happens
        // here.
        return new PlanInstallmentModel(repositoryManager);
    }
}
