package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes gson and application straight into OcrDetectModel's fields, so those fields must stay visible to this
 * package.
 */
public final class OcrDetectModel_MembersInjector implements MembersInjector<OcrDetectModel> {
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public OcrDetectModel_MembersInjector(Provider<com.google.gson.Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static MembersInjector<OcrDetectModel> create(Provider<com.google.gson.Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new OcrDetectModel_MembersInjector(gsonProvider, applicationProvider);
    }

    /**
     * Each call asks the providers again, so an unscoped provider gives every instance its own
     * object.
     */
    @Override
    public void injectMembers(OcrDetectModel instance) {
        injectGson(instance, this.gsonProvider.get());
        injectApplication(instance, this.applicationProvider.get());
    }

    public static void injectGson(OcrDetectModel instance, com.google.gson.Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(OcrDetectModel instance, Application application) {
        instance.application = application;
    }
}
