/*
 * Fills the mGson and mApplication fields of an AddCarLifeModel from the Gson and Application
 * providers given at construction. Each injectMembers call reads each provider once, Gson first
 * and then Application. It hands the values to the static setters, which can also be called on
 * their own.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AddCarLifeModelMembersInjector implements MembersInjector<AddCarLifeModel> {

    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public AddCarLifeModelMembersInjector(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Builds the same object the constructor does, but returns it as the MembersInjector interface
     * type.
     */
    public static MembersInjector<AddCarLifeModel> create(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new AddCarLifeModelMembersInjector(gsonProvider, applicationProvider);
    }

    @Override
    public void injectMembers(AddCarLifeModel instance) {
        injectGson(instance, gsonProvider.get());
        injectApplication(instance, applicationProvider.get());
    }

    public static void injectGson(AddCarLifeModel instance, Gson gson) {
        instance.mGson = gson;
    }

    public static void injectApplication(AddCarLifeModel instance, Application application) {
        instance.mApplication = application;
    }
}
