/*
 * Fills a MainModel's gson and application fields from two providers stored at construction. Each
 * injectMembers call gets one value from each provider, Gson then Application. The static setters
 * assign them directly, so those fields must stay visible within this package.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MainModelMembersInjector implements MembersInjector<MainModel> {

    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public MainModelMembersInjector(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static MembersInjector<MainModel> create(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new MainModelMembersInjector(gsonProvider, applicationProvider);
    }

    @Override
    public void injectMembers(MainModel instance) {
        injectGson(instance, gsonProvider.get());
        injectApplication(instance, applicationProvider.get());
    }

    public static void injectGson(MainModel instance, Gson gson) {
        instance.gson = gson;
    }

    /**
     * Stores application as given, even when it is null; a null instance throws
     * NullPointerException.
     */
    public static void injectApplication(MainModel instance, Application application) {
        instance.application = application;
    }
}
