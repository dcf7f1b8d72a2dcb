package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a HomeModel with all dependencies set. No instance is kept: every get() constructs a new
 * model and calls each provider again.
 */
public final class HomeModel_Factory implements Factory {

    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public HomeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public HomeModel createHomeModel() {
        return provideHomeModel(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The constructor takes the repositoryManagerProvider value. The two fields are then filled
     * through HomeModelMembersInjector, matching members injection.
     */
    public static HomeModel provideHomeModel(final Provider<IRepositoryManager> repositoryManagerProvider, final Provider<Gson> gsonProvider, final Provider<Application> applicationProvider) {
        HomeModel homeModel = new HomeModel(repositoryManagerProvider.get());
        HomeModelMembersInjector.injectGson(homeModel, gsonProvider.get());
        HomeModelMembersInjector.injectApplication(homeModel, applicationProvider.get());
        return homeModel;
    }

    public static HomeModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new HomeModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Runs only the constructor. The gson and application fields still have to be set separately.
     */
    public static HomeModel newHomeModel(IRepositoryManager repositoryManager) {
        return new HomeModel(repositoryManager);
    }

    @Override
    public Object get() {
        return createHomeModel();
    }
}
