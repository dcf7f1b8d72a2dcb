/*
 * Assigns the gson and application fields of a CarConfigModel that already exists.
 * CarConfigModel_Factory calls the two static setters right after construction. injectMembers does
 * the same for an instance built elsewhere, taking one value from each stored provider.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarConfigModel_MembersInjector implements MembersInjector<CarConfigModel> {
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public CarConfigModel_MembersInjector(Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static MembersInjector<CarConfigModel> create(Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new CarConfigModel_MembersInjector(gsonProvider, applicationProvider);
    }

    @Override
    public void injectMembers(CarConfigModel instance) {
        // Order is gson, then application; if the application provider throws, gson has already
        // been written while application stays unset.
        injectGson(instance, this.gsonProvider.get());
        injectApplication(instance, this.applicationProvider.get());
    }

    public static void injectGson(CarConfigModel instance, com.google.gson.Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(CarConfigModel instance, Application application) {
        instance.application = application;
    }
}
