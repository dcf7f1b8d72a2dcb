/*
 * Sets the gson and application fields of a DriverModel from two providers held since
 * construction. Each injectMembers call asks each provider for one value, Gson before Application,
 * and passes both to the static setters. The setters write the fields directly, so those fields
 * must stay visible to this package.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DriverModelMembersInjector implements MembersInjector<DriverModel> {

    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public DriverModelMembersInjector(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static MembersInjector<DriverModel> create(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new DriverModelMembersInjector(gsonProvider, applicationProvider);
    }

    @Override
    public void injectMembers(DriverModel instance) {
        injectGson(instance, gsonProvider.get());
        injectApplication(instance, applicationProvider.get());
    }

    /**
     * A null instance throws NullPointerException.
     */
    public static void injectGson(DriverModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(DriverModel instance, Application application) {
        instance.application = application;
    }
}
