/*
 * Assigns the gson and application fields of a HomeModel from two providers stored at
 * construction. Each injectMembers call runs get() on both providers, Gson then Application, and
 * routes the results through the static setters. Those setters write the fields directly, so the
 * fields must stay reachable from this package.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HomeModelMembersInjector implements MembersInjector<HomeModel> {

    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public HomeModelMembersInjector(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static MembersInjector<HomeModel> create(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new HomeModelMembersInjector(gsonProvider, applicationProvider);
    }

    @Override
    public void injectMembers(HomeModel instance) {
        injectGson(instance, gsonProvider.get());
        injectApplication(instance, applicationProvider.get());
    }

    /**
     * A null instance throws NullPointerException.
     */
    public static void injectGson(HomeModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(HomeModel instance, Application application) {
        instance.application = application;
    }
}
