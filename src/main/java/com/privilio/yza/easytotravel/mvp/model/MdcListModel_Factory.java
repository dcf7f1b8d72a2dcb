package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class MdcListModel_Factory implements Factory<MdcListModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public MdcListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Builds a new MdcListModel on every call; nothing is cached here.
     */
    @Override
    public MdcListModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The constructor runs before gson and application are injected, so the MdcListModel
     * constructor must not read them.
     */
    public static MdcListModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        MdcListModel instance = new MdcListModel(repositoryManagerProvider.get());
        MdcListModel_MembersInjector.injectGson(instance, gsonProvider.get());
        MdcListModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    public static MdcListModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new MdcListModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Runs only the constructor. gson and application stay unset until
     * MdcListModel_MembersInjector fills them.
     */
    public static MdcListModel newInstance(IRepositoryManager repositoryManager) {
        return new MdcListModel(repositoryManager);
    }
}
