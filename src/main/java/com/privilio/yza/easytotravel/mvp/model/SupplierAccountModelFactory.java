/*
 * Makes SupplierAccountModel instances on demand. get sends the three stored providers to
 * provideInstance, which creates the model with the repository manager and then writes gson and
 * application through SupplierAccountModel_MembersInjector's static methods. The only state the
 * factory holds is the three providers. The constructor and create store them without resolving
 * any.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class SupplierAccountModelFactory implements Factory<SupplierAccountModel> {
    /**
     * Values are pulled from these providers only inside provideInstance, once each per get call,
     * so whether instances are shared depends on the providers' own scoping.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public SupplierAccountModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Builds a new SupplierAccountModel on every call; nothing is cached here.
     */
    @Override
    public SupplierAccountModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The constructor runs before gson and application are injected, so the SupplierAccountModel
     * constructor must not read them.
     */
    public static SupplierAccountModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        // If a provider fails, the exception propagates out of get from that step and no partially
        // initialised model is returned.
        SupplierAccountModel instance = new SupplierAccountModel(repositoryManagerProvider.get());
        SupplierAccountModel_MembersInjector.injectGson(instance, gsonProvider.get());
        SupplierAccountModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Static counterpart of the constructor; it resolves nothing.
     */
    public static SupplierAccountModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new SupplierAccountModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Runs only the constructor. gson and application stay unset until
     * SupplierAccountModel_MembersInjector fills them.
     */
    public static SupplierAccountModel newInstance(IRepositoryManager repositoryManager) {
        // Only the repository manager is supplied, so this works without a Dagger graph, but the
        // two injected fields stay unset until the caller fills them.
        return new SupplierAccountModel(repositoryManager);
    }
}
