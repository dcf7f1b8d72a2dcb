/*
 * Creates QualitySucModel objects for Dagger from three providers. The constructor and create only
 * keep the providers. get() sends them to provideInstance, which builds the model from the
 * repository manager and then writes gson and application through QualitySucModel_MembersInjector.
 * The provider fields are final, so the factory holds no state that changes between calls.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class QualitySucModelFactory implements Factory<QualitySucModel> {
    /**
     * Source of the constructor's repository manager; it is asked again for every model built.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public QualitySucModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Builds a new QualitySucModel on every call; nothing is cached here.
     */
    @Override
    public QualitySucModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The constructor runs before gson and application are injected, so the QualitySucModel
     * constructor must not read them.
     */
    public static QualitySucModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        // Construction comes first because the setters need an existing instance to write into.
        QualitySucModel instance = new QualitySucModel(repositoryManagerProvider.get());
        QualitySucModel_MembersInjector.injectGson(instance, gsonProvider.get());
        QualitySucModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    public static QualitySucModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        // Returns a new factory on each call; two factories made from the same providers behave
        // alike.
        return new QualitySucModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Runs only the constructor. gson and application stay unset until
     * QualitySucModel_MembersInjector fills them.
     */
    public static QualitySucModel newInstance(IRepositoryManager repositoryManager) {
        // No provider is involved, so a repository manager must already exist before this is
        // called.
        return new QualitySucModel(repositoryManager);
    }
}
