package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Creates a MainModel with all dependencies set. Nothing is reused: every get() builds a new model
 * and reads each provider again.
 */
public final class MainModel_Factory implements Factory {

    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public MainModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public MainModel createMainModel() {
        return provideMainModel(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The constructor receives the repositoryManagerProvider value. The two fields are then set
     * through MainModelMembersInjector, matching members injection.
     */
    public static MainModel provideMainModel(final Provider<IRepositoryManager> repositoryManagerProvider, final Provider<Gson> gsonProvider, final Provider<Application> applicationProvider) {
        MainModel mainModel = new MainModel(repositoryManagerProvider.get());
        MainModelMembersInjector.injectGson(mainModel, gsonProvider.get());
        MainModelMembersInjector.injectApplication(mainModel, applicationProvider.get());
        return mainModel;
    }

    public static MainModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new MainModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Runs only the constructor. The gson and application fields still need to be set separately.
     */
    public static MainModel newMainModel(IRepositoryManager repositoryManager) {
        return new MainModel(repositoryManager);
    }

    @Override
    public Object get() {
        return createMainModel();
    }
}
