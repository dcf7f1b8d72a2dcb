/*
 * Supplies an IDCardModel with its gson and application fields, taking the values from two
 * providers fixed at construction. Each injectMembers call queries both providers again, Gson
 * first and then Application, and stores the results through the static setters.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class IDCardModelMembersInjector implements MembersInjector<IDCardModel> {

    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public IDCardModelMembersInjector(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Builds the same object the constructor would, but returns it as the MembersInjector
     * interface type.
     */
    public static MembersInjector<IDCardModel> create(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new IDCardModelMembersInjector(gsonProvider, applicationProvider);
    }

    @Override
    public void injectMembers(IDCardModel instance) {
        // If gsonProvider.get() throws, application stays unset because the next line is never
        // reached.
        injectGson(instance, gsonProvider.get());
        injectApplication(instance, applicationProvider.get());
    }

    /**
     * Shared with IDCardModel_Factory, so a change here alters both paths. A null instance throws
     * NullPointerException.
     */
    public static void injectGson(IDCardModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(IDCardModel instance, Application application) {
        instance.application = application;
    }
}
