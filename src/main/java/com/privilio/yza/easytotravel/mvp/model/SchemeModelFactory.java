package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class SchemeModelFactory implements Factory<SchemeModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public SchemeModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Builds a new SchemeModel on every call; nothing is cached here.
     */
    @Override
    public SchemeModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The constructor runs before gson and application are injected, so the SchemeModel
     * constructor must not read them.
     */
    public static SchemeModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        SchemeModel instance = new SchemeModel(repositoryManagerProvider.get());
        SchemeModel_MembersInjector.injectGson(instance, gsonProvider.get());
        SchemeModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    public static SchemeModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new SchemeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Runs only the constructor. gson and application stay unset until
     * SchemeModel_MembersInjector fills them.
     */
    public static SchemeModel newInstance(IRepositoryManager repositoryManager) {
        return new SchemeModel(repositoryManager);
    }
}
