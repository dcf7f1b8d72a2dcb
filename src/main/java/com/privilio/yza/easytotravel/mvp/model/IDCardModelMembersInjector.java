package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.e;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Fills gson and application on an existing IDCardModel. The fields are written directly, so they
 * must stay visible within this package.
 */
public final class IDCardModelMembersInjector implements MembersInjector<IDCardModel> {

    private final Provider<e> gsonProvider;
    private final Provider<Application> applicationProvider;

    public IDCardModelMembersInjector(Provider<e> gsonProvider, Provider<Application> applicationProvider) {
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static MembersInjector<IDCardModel> create(Provider<e> gsonProvider, Provider<Application> applicationProvider) {
        return new IDCardModelMembersInjector(gsonProvider, applicationProvider);
    }

    @Override
    public void injectMembers(IDCardModel instance) {
        injectGson(instance, gsonProvider.get());
        injectApplication(instance, applicationProvider.get());
    }

    /**
     * Shared with IDCardModelFactory, so a change here alters both paths. A null instance throws
     * NullPointerException.
     */
    public static void injectGson(IDCardModel instance, e gson) {
        instance.gson = gson;
    }

    public static void injectApplication(IDCardModel instance, Application application) {
        instance.application = application;
    }
}
