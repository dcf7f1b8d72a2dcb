/*
 * Supplies QualityTestModel instances through Dagger. get hands the stored providers to the static
 * provideInstance, which builds the model from the repository manager and then sets its gson and
 * application members through QualityTestModel_MembersInjector. The providers are kept for the
 * factory's lifetime and asked again on every get. newInstance builds a bare model and skips
 * member injection.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class QualityTestModelFactory implements Factory<QualityTestModel> {
    /**
     * The providers are stored unresolved, so no dependency is fetched until get runs.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public QualityTestModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Builds a new QualityTestModel on every call; nothing is cached here.
     */
    @Override
    public QualityTestModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The constructor runs before gson and application are injected, so the QualityTestModel
     * constructor must not read them.
     */
    public static QualityTestModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        // The repository manager is resolved first, since the constructor needs it.
        QualityTestModel instance = new QualityTestModel(repositoryManagerProvider.get());
        // If the Gson or Application provider throws, the half-built instance is dropped and never
        // returned.
        QualityTestModel_MembersInjector.injectGson(instance, gsonProvider.get());
        QualityTestModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Does the same as calling the public constructor with these providers.
     */
    public static QualityTestModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new QualityTestModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Runs only the constructor. gson and application stay unset until
     * QualityTestModel_MembersInjector fills them.
     */
    public static QualityTestModel newInstance(IRepositoryManager repositoryManager) {
        return new QualityTestModel(repositoryManager);
    }
}
