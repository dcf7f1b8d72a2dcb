package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a FootTrackModel with its constructor argument and both injected fields set. Nothing is
 * cached: every get() creates a new model and reads all three providers again.
 */
public final class FootTrackModel_Factory implements Factory {

    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public FootTrackModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public FootTrackModel createFootTrackModel() {
        return provideFootTrackModel(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Construction comes first because the injectors need an instance. The fields are then set
     * through FootTrackModelMembersInjector, so both paths assign them the same way.
     */
    public static FootTrackModel provideFootTrackModel(final Provider<IRepositoryManager> repositoryManagerProvider, final Provider<Gson> gsonProvider, final Provider<Application> applicationProvider) {
        FootTrackModel footTrackModel = new FootTrackModel(repositoryManagerProvider.get());
        FootTrackModelMembersInjector.injectGson(footTrackModel, gsonProvider.get());
        FootTrackModelMembersInjector.injectApplication(footTrackModel, applicationProvider.get());
        return footTrackModel;
    }

    public static FootTrackModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new FootTrackModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Only runs the constructor. The gson and application fields are left for injectGson and
     * injectApplication.
     */
    public static FootTrackModel newFootTrackModel(IRepositoryManager repositoryManager) {
        return new FootTrackModel(repositoryManager);
    }

    @Override
    public Object get() {
        return createFootTrackModel();
    }
}
