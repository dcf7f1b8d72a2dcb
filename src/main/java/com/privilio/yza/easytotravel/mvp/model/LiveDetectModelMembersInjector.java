/*
 * Writes a Gson and an Application into a LiveDetectModel's gson and application fields. Both
 * providers are captured at construction, and each injectMembers call asks each one for a value,
 * Gson first. The values go to the static setters, which can also be called alone to set one
 * field.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LiveDetectModelMembersInjector implements MembersInjector<LiveDetectModel> {

    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public LiveDetectModelMembersInjector(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Does the same as the constructor, but the result is typed as the MembersInjector interface.
     */
    public static MembersInjector<LiveDetectModel> create(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new LiveDetectModelMembersInjector(gsonProvider, applicationProvider);
    }

    @Override
    public void injectMembers(LiveDetectModel instance) {
        // If gsonProvider.get() throws, application stays unset because the next line never runs.
        injectGson(instance, gsonProvider.get());
        injectApplication(instance, applicationProvider.get());
    }

    /**
     * Also used by LiveDetectModel_Factory, so a change here affects both injection paths. A null
     * instance throws NullPointerException.
     */
    public static void injectGson(LiveDetectModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(LiveDetectModel instance, Application application) {
        instance.application = application;
    }
}
