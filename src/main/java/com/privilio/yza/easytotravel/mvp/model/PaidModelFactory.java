package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class PaidModelFactory implements Factory<PaidModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public PaidModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Builds a new PaidModel on every call; nothing is cached here.
     */
    @Override
    public PaidModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The constructor runs before gson and application are injected, so the PaidModel
     * constructor must not read them.
     */
    public static PaidModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        PaidModel instance = new PaidModel(repositoryManagerProvider.get());
        PaidModel_MembersInjector.injectGson(instance, gsonProvider.get());
        PaidModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    public static PaidModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new PaidModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Runs only the constructor. gson and application stay unset until
     * PaidModel_MembersInjector fills them.
     */
    public static PaidModel newInstance(IRepositoryManager repositoryManager) {
        return new PaidModel(repositoryManager);
    }
}
