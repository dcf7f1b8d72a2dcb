package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a LiveDetectModel with its constructor argument and both injected fields. No caching
 * happens here: each get() constructs a new model and calls all three providers again.
 */
public final class LiveDetectModel_Factory implements Factory {

    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public LiveDetectModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public LiveDetectModel createLiveDetectModel() {
        return provideLiveDetectModel(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The constructor runs first because the injectors need an instance. The fields are then
     * written through LiveDetectModelMembersInjector, so both injection paths set them the same
     * way.
     */
    public static LiveDetectModel provideLiveDetectModel(final Provider<IRepositoryManager> repositoryManagerProvider, final Provider<Gson> gsonProvider, final Provider<Application> applicationProvider) {
        LiveDetectModel liveDetectModel = new LiveDetectModel(repositoryManagerProvider.get());
        LiveDetectModelMembersInjector.injectGson(liveDetectModel, gsonProvider.get());
        LiveDetectModelMembersInjector.injectApplication(liveDetectModel, applicationProvider.get());
        return liveDetectModel;
    }

    public static LiveDetectModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new LiveDetectModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Calls only the constructor. The gson and application fields must be set afterwards through
     * the injector's static methods.
     */
    public static LiveDetectModel newLiveDetectModel(IRepositoryManager repositoryManager) {
        return new LiveDetectModel(repositoryManager);
    }

    @Override
    public Object get() {
        return createLiveDetectModel();
    }
}
