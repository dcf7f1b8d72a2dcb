/*
 * Produces SmartStockOutModel objects on request. get passes the stored repository manager, gson
 * and application providers to provideInstance, which calls the one-argument constructor and then
 * fills gson and application with SmartStockOutModel_MembersInjector's static setters. The factory
 * holds only the three providers. Creating it, either by the constructor or by create, reads none
 * of them.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class SmartStockOutModel_Factory implements Factory<SmartStockOutModel> {
    /**
     * These are providers, not resolved values: each get call resolves all three again, so scoping
     * is decided by whoever supplies them.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public SmartStockOutModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Builds a new SmartStockOutModel on every call; nothing is cached here.
     */
    @Override
    public SmartStockOutModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The constructor runs before gson and application are injected, so the SmartStockOutModel
     * constructor must not read them.
     */
    public static SmartStockOutModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        // A provider that throws stops construction at that step; the exception reaches the caller
        // of get and no model is handed out.
        SmartStockOutModel instance = new SmartStockOutModel(repositoryManagerProvider.get());
        SmartStockOutModel_MembersInjector.injectGson(instance, gsonProvider.get());
        SmartStockOutModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Does the same as the public constructor and calls no provider.
     */
    public static SmartStockOutModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new SmartStockOutModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Runs only the constructor. gson and application stay unset until
     * SmartStockOutModel_MembersInjector fills them.
     */
    public static SmartStockOutModel newInstance(IRepositoryManager repositoryManager) {
        // The caller gets a model with only its repository manager set and must inject the rest.
        return new SmartStockOutModel(repositoryManager);
    }
}
