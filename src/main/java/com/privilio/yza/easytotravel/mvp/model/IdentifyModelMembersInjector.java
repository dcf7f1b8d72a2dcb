/*
 * Populates an IdentifyModel's gson and application fields from two providers held since
 * construction. Each injectMembers call fetches one value from each provider, Gson before
 * Application, and passes them to the static setters. The setters assign the fields directly, so
 * the fields must stay accessible from this package.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class IdentifyModelMembersInjector implements MembersInjector<IdentifyModel> {

    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public IdentifyModelMembersInjector(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static MembersInjector<IdentifyModel> create(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new IdentifyModelMembersInjector(gsonProvider, applicationProvider);
    }

    @Override
    public void injectMembers(IdentifyModel instance) {
        injectGson(instance, gsonProvider.get());
        injectApplication(instance, applicationProvider.get());
    }

    /**
     * A null instance throws NullPointerException, while a null gson is stored as it is.
     */
    public static void injectGson(IdentifyModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(IdentifyModel instance, Application application) {
        instance.application = application;
    }
}
