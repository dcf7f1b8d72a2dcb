package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes gson and application straight into SignContractModel's fields, so those fields must stay visible to this
 * package.
 */
public final class SignContractModel_MembersInjector implements MembersInjector<SignContractModel> {
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public SignContractModel_MembersInjector(Provider<com.google.gson.Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static MembersInjector<SignContractModel> create(Provider<com.google.gson.Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new SignContractModel_MembersInjector(gsonProvider, applicationProvider);
    }

    /**
     * Each call asks the providers again, so an unscoped provider gives every instance its own
     * object.
     */
    @Override
    public void injectMembers(SignContractModel instance) {
        injectGson(instance, this.gsonProvider.get());
        injectApplication(instance, this.applicationProvider.get());
    }

    public static void injectGson(SignContractModel instance, com.google.gson.Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(SignContractModel instance, Application application) {
        instance.application = application;
    }
}
