package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.e;
import com.jess.arms.c.i;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a HomeModel with all dependencies set. No instance is kept: every get() constructs a new
 * model and calls each provider again.
 */
public final class HomeModelFactory implements Factory {

    private final Provider<i> repositoryManagerProvider;
    private final Provider<e> gsonProvider;
    private final Provider<Application> applicationProvider;

    public HomeModelFactory(Provider<i> repositoryManagerProvider, Provider<e> gsonProvider, Provider<Application> applicationProvider) {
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
    public static HomeModel provideHomeModel(final Provider<i> repositoryManagerProvider, final Provider<e> gsonProvider, final Provider<Application> applicationProvider) {
        HomeModel homeModel = new HomeModel(repositoryManagerProvider.get());
        HomeModelMembersInjector.injectGson(homeModel, gsonProvider.get());
        HomeModelMembersInjector.injectApplication(homeModel, applicationProvider.get());
        return homeModel;
    }

    public static HomeModelFactory create(Provider<i> repositoryManagerProvider, Provider<e> gsonProvider, Provider<Application> applicationProvider) {
        return new HomeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Runs only the constructor. The gson and application fields still have to be set separately.
     */
    public static HomeModel newHomeModel(i repositoryManager) {
        return new HomeModel(repositoryManager);
    }

    @Override
    public Object get() {
        return createHomeModel();
    }
}
