/*
 * Creates PhotoPreviewModel objects on demand. The constructor stores three providers. get()
 * forwards them to provideInstance, which passes the repository manager to the PhotoPreviewModel
 * constructor and then sets gson and application through PhotoPreviewModel_MembersInjector, in
 * that order. create wraps the constructor as a static call, and newInstance runs only the model
 * constructor, leaving the field setters to the caller.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class PhotoPreviewModelFactory implements Factory<PhotoPreviewModel> {
    /**
     * These fields keep the providers, not their results, so each call to get() asks all three
     * providers again.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public PhotoPreviewModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Builds a new PhotoPreviewModel on every call; nothing is cached here.
     */
    @Override
    public PhotoPreviewModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The constructor runs before gson and application are injected, so the PhotoPreviewModel
     * constructor must not read them.
     */
    public static PhotoPreviewModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        // The constructor has to run first because the two setters need an instance to write into.
        // Each provider's get() is called exactly once per model.
        PhotoPreviewModel instance = new PhotoPreviewModel(repositoryManagerProvider.get());
        PhotoPreviewModel_MembersInjector.injectGson(instance, gsonProvider.get());
        PhotoPreviewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Nothing is fetched here. The providers are only stored until the first get() call.
     */
    public static PhotoPreviewModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new PhotoPreviewModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Runs only the constructor. gson and application stay unset until
     * PhotoPreviewModel_MembersInjector fills them.
     */
    public static PhotoPreviewModel newInstance(IRepositoryManager repositoryManager) {
        return new PhotoPreviewModel(repositoryManager);
    }
}
