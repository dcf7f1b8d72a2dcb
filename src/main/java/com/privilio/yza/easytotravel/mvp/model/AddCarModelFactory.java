package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class AddCarModelFactory implements Factory<AddCarModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public AddCarModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Builds a new AddCarModel on every call; nothing is cached here.
     */
    @Override
    public AddCarModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The constructor runs before gson and application are injected, so the AddCarModel
     * constructor must not read them.
     */
    public static AddCarModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        AddCarModel instance = new AddCarModel(repositoryManagerProvider.get());
        AddCarModelMembersInjector.injectGson(instance, gsonProvider.get());
        AddCarModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    public static AddCarModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new AddCarModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Runs only the constructor. gson and application stay unset until
     * AddCarModelMembersInjector fills them.
     */
    public static AddCarModel newInstance(IRepositoryManager repositoryManager) {
        return new AddCarModel(repositoryManager);
    }
}
