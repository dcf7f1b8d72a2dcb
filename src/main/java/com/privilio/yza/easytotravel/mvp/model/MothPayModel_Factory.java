package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class MothPayModel_Factory implements Factory<MothPayModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public MothPayModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Builds a new MothPayModel on every call; nothing is cached here.
     */
    @Override
    public MothPayModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The constructor runs before gson and application are injected, so the MothPayModel
     * constructor must not read them.
     */
    public static MothPayModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        MothPayModel instance = new MothPayModel(repositoryManagerProvider.get());
        MothPayModel_MembersInjector.injectGson(instance, gsonProvider.get());
        MothPayModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    public static MothPayModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new MothPayModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Runs only the constructor. gson and application stay unset until
     * MothPayModel_MembersInjector fills them.
     */
    public static MothPayModel newInstance(IRepositoryManager repositoryManager) {
        return new MothPayModel(repositoryManager);
    }
}
