package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class ShowTagModel_Factory implements Factory<ShowTagModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public ShowTagModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Builds a new ShowTagModel on every call; nothing is cached here.
     */
    @Override
    public ShowTagModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The constructor runs before gson and application are injected, so the ShowTagModel
     * constructor must not read them.
     */
    public static ShowTagModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        ShowTagModel instance = new ShowTagModel(repositoryManagerProvider.get());
        ShowTagModel_MembersInjector.injectGson(instance, gsonProvider.get());
        ShowTagModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    public static ShowTagModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new ShowTagModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Runs only the constructor. gson and application stay unset until
     * ShowTagModel_MembersInjector fills them.
     */
    public static ShowTagModel newInstance(IRepositoryManager repositoryManager) {
        return new ShowTagModel(repositoryManager);
    }
}
