package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Creates an IDCardModel with its constructor argument and both fields set. Nothing is cached, so
 * each get() yields a new model and new provider reads.
 */
public final class IDCardModel_Factory implements Factory {

    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public IDCardModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public IDCardModel createIDCardModel() {
        return provideIDCardModel(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The model must exist before its fields can be set. The assignments go through
     * IDCardModelMembersInjector so this path and members injection stay identical.
     */
    public static IDCardModel provideIDCardModel(final Provider<IRepositoryManager> repositoryManagerProvider, final Provider<Gson> gsonProvider, final Provider<Application> applicationProvider) {
        IDCardModel iDCardModel = new IDCardModel(repositoryManagerProvider.get());
        IDCardModelMembersInjector.injectGson(iDCardModel, gsonProvider.get());
        IDCardModelMembersInjector.injectApplication(iDCardModel, applicationProvider.get());
        return iDCardModel;
    }

    public static IDCardModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new IDCardModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Constructor only. The gson and application fields remain for injectGson and
     * injectApplication.
     */
    public static IDCardModel newIDCardModel(IRepositoryManager repositoryManager) {
        return new IDCardModel(repositoryManager);
    }

    @Override
    public Object get() {
        return createIDCardModel();
    }
}
