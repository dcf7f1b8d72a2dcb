/*
 * Produces PayPlanModel objects through a fixed three-step sequence. get() calls provideInstance
 * with the stored providers, which builds the model from the repository manager and then fills
 * gson and application through PayPlanModel_MembersInjector. Because provideInstance and
 * newInstance are static, callers can build a model without a factory instance; newInstance skips
 * both field writes, so its result needs a separate injection pass before those fields are read.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPlanModelFactory implements Factory<PayPlanModel> {
    /**
     * Only the provider is kept, so each built model receives whatever this provider returns at
     * that moment.
     */
    private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public PayPlanModelFactory(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Builds a new PayPlanModel on every call; nothing is cached here.
     */
    @Override
    public PayPlanModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The constructor runs before gson and application are injected, so the PayPlanModel
     * constructor must not read them.
     */
    public static PayPlanModel provideInstance(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        // The repository manager is the only constructor argument. gson and application are
        // written afterwards, so they are unset while the constructor runs.
        PayPlanModel instance = new PayPlanModel(repositoryManagerProvider.get());
        PayPlanModel_MembersInjector.injectGson(instance, gsonProvider.get());
        PayPlanModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    public static PayPlanModelFactory create(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new PayPlanModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Runs only the constructor. gson and application stay unset until
     * PayPlanModel_MembersInjector fills them.
     */
    public static PayPlanModel newInstance(com.jess.arms.integration.IRepositoryManager repositoryManager) {
        // No provider is touched here, and the IRepositoryManager argument goes straight to the
        // constructor.
        return new PayPlanModel(repositoryManager);
    }
}
