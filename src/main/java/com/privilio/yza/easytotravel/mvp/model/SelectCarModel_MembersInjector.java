package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes gson and application straight into SelectCarModel's fields, so those fields must stay visible to this
 * package.
 */
public final class SelectCarModel_MembersInjector implements MembersInjector<SelectCarModel> {
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public SelectCarModel_MembersInjector(Provider<com.google.gson.Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static MembersInjector<SelectCarModel> create(Provider<com.google.gson.Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new SelectCarModel_MembersInjector(gsonProvider, applicationProvider);
    }

    /**
     * Each call asks the providers again, so an unscoped provider gives every instance its own
     * object.
     */
    @Override
    public void injectMembers(SelectCarModel instance) {
        injectGson(instance, this.gsonProvider.get());
        injectApplication(instance, this.applicationProvider.get());
    }

    public static void injectGson(SelectCarModel instance, com.google.gson.Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(SelectCarModel instance, Application application) {
        instance.application = application;
    }
}
