/*
 * Writes the gson and application fields of an existing CarManageModel. CarManageModel_Factory
 * uses the static setters directly after constructing the model. injectMembers serves instances
 * built some other way, taking one value from each provider held here.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarManageModel_MembersInjector implements MembersInjector<CarManageModel> {
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public CarManageModel_MembersInjector(Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static MembersInjector<CarManageModel> create(Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new CarManageModel_MembersInjector(gsonProvider, applicationProvider);
    }

    @Override
    public void injectMembers(CarManageModel instance) {
        // gson is set before application; an exception from the application provider leaves gson
        // assigned and application untouched.
        injectGson(instance, this.gsonProvider.get());
        injectApplication(instance, this.applicationProvider.get());
    }

    public static void injectGson(CarManageModel instance, com.google.gson.Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(CarManageModel instance, Application application) {
        instance.application = application;
    }
}
