/*
 * Copies a Gson and an Application into a FootTrackModel's gson and application fields. Both
 * providers are kept from construction, and each injectMembers call queries each one once, Gson
 * first. The static setters do the writes and can also set one field without the other.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FootTrackModelMembersInjector implements MembersInjector<FootTrackModel> {

    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public FootTrackModelMembersInjector(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static MembersInjector<FootTrackModel> create(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new FootTrackModelMembersInjector(gsonProvider, applicationProvider);
    }

    @Override
    public void injectMembers(FootTrackModel instance) {
        // If gsonProvider.get() throws, the application field is left unset because the second
        // setter never runs.
        injectGson(instance, gsonProvider.get());
        injectApplication(instance, applicationProvider.get());
    }

    /**
     * Also called by FootTrackModel_Factory, so a change here affects both injection paths. A null
     * instance throws NullPointerException.
     */
    public static void injectGson(FootTrackModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(FootTrackModel instance, Application application) {
        instance.application = application;
    }
}
