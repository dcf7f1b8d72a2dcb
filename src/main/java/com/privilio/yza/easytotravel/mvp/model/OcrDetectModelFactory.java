/*
 * Supplies OcrDetectModel objects. The three stored providers are read only when get() delegates
 * to provideInstance, which constructs the model from the repository manager and then sets gson
 * and application with the static setters of OcrDetectModel_MembersInjector. The static create
 * builds the factory itself, and the static newInstance builds a bare model whose fields the
 * caller still has to inject.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class OcrDetectModelFactory implements Factory<OcrDetectModel> {
    /**
     * All three fields are final and fixed at construction, so one factory always draws from the
     * same provider objects.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public OcrDetectModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Builds a new OcrDetectModel on every call; nothing is cached here.
     */
    @Override
    public OcrDetectModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The constructor runs before gson and application are injected, so the OcrDetectModel
     * constructor must not read them.
     */
    public static OcrDetectModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        OcrDetectModel instance = new OcrDetectModel(repositoryManagerProvider.get());
        // The setters receive values that have already been fetched. injectGson assigns the field
        // directly and does not check the value.
        OcrDetectModel_MembersInjector.injectGson(instance, gsonProvider.get());
        OcrDetectModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * This is the static counterpart of the constructor. It only stores the providers and calls
     * none of them, so no model exists until get() runs.
     */
    public static OcrDetectModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new OcrDetectModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Runs only the constructor. gson and application stay unset until
     * OcrDetectModel_MembersInjector fills them.
     */
    public static OcrDetectModel newInstance(IRepositoryManager repositoryManager) {
        return new OcrDetectModel(repositoryManager);
    }
}
