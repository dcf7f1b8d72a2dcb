/*
 * Sets the gson and application fields of an already built BusinessCenterModel from two stored
 * providers. injectMembers takes one value from each provider and passes it to the static setters,
 * gson first and then application. Those setters can also be called directly by code that already
 * holds the values.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessCenterModel_MembersInjector implements MembersInjector<BusinessCenterModel> {
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public BusinessCenterModel_MembersInjector(Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static MembersInjector<BusinessCenterModel> create(Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new BusinessCenterModel_MembersInjector(gsonProvider, applicationProvider);
    }

    @Override
    public void injectMembers(BusinessCenterModel instance) {
        // A new value is pulled from each provider on every call, so calling injectMembers twice
        // overwrites both fields with whatever the providers return the second time.
        injectGson(instance, this.gsonProvider.get());
        injectApplication(instance, this.applicationProvider.get());
    }

    public static void injectGson(BusinessCenterModel instance, com.google.gson.Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(BusinessCenterModel instance, Application application) {
        instance.application = application;
    }
}
