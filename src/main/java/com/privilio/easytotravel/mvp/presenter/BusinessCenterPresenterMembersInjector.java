/*
 * Assigns the error handler, application, image loader and app manager fields of an existing
 * BusinessCenterPresenter. The instance path, injectMembers, pulls each value from its stored
 * Provider. The static inject* setters take values that are already resolved, and they are what
 * BusinessCenterPresenterFactory calls right after construction. The fields are written directly,
 * so BusinessCenterPresenter must expose them to this package.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BusinessCenterPresenterMembersInjector implements MembersInjector<BusinessCenterPresenter> {
    private final Provider<RxErrorHandler> errorHandler;//自动注入 RxErrorHandler
    private final Provider<Application> application;//自动注入 Application
    private final Provider<ImageLoader> imageLoader;//自动注入 ImageLoader
    private final Provider<AppManager> appManager;//自动注入 AppManager

    public BusinessCenterPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

        this.errorHandler = errorHandlerProvider;
        this.application = applicationProvider;
        this.imageLoader = imageLoaderProvider;
        this.appManager = appManagerProvider;
    }

    public static MembersInjector<BusinessCenterPresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        // Returns the injector typed as the MembersInjector interface, holding the four providers
        // unresolved until injectMembers runs.
        return new BusinessCenterPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    @Override
    public void injectMembers(BusinessCenterPresenter instance) {
        // Every call resolves all four providers again. Injecting the same presenter twice
        // overwrites each field with whatever the providers return the second time.
        instance.errorHandler = errorHandler.get();
        instance.application = application.get();
        instance.imageLoader = imageLoader.get();
        instance.appManager = appManager.get();
    }

    /**
     * This setter takes the resolved value itself rather than a Provider. A factory can therefore
     * inject without creating an injector instance.
     */
    public static void injectErrorHandler(BusinessCenterPresenter instance, RxErrorHandler errorHandlerProvider) {
        instance.errorHandler = errorHandlerProvider;
    }

    public static void injectApplication(BusinessCenterPresenter instance, Application applicationProvider) {
        instance.application = applicationProvider;
    }

    public static void injectImageLoader(BusinessCenterPresenter instance, ImageLoader imageLoaderProvider) {
        instance.imageLoader = imageLoaderProvider;
    }

    public static void injectAppManager(BusinessCenterPresenter instance, AppManager appManagerProvider) {
        instance.appManager = appManagerProvider;
    }

}
