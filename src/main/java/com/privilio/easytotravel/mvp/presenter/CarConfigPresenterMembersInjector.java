/*
 * Writes the four framework fields (error handler, application, image loader, app manager) onto an
 * already constructed CarConfigPresenter. injectMembers resolves the stored providers itself. The
 * static per-field setters accept resolved values and are what CarConfigPresenterFactory uses
 * right after construction. The fields are assigned directly, so they must be reachable from this
 * package.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CarConfigPresenterMembersInjector implements MembersInjector<CarConfigPresenter> {
    private final Provider<RxErrorHandler> errorHandler;//自动注入 RxErrorHandler
    private final Provider<Application> application;//自动注入 Application
    private final Provider<ImageLoader> imageLoader;//自动注入 ImageLoader
    private final Provider<AppManager> appManager;//自动注入 AppManager

    public CarConfigPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

        this.errorHandler = errorHandlerProvider;
        this.application = applicationProvider;
        this.imageLoader = imageLoaderProvider;
        this.appManager = appManagerProvider;
    }

    public static MembersInjector<CarConfigPresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        // Only stores the providers. Resolution waits until injectMembers is called.
        return new CarConfigPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    @Override
    public void injectMembers(CarConfigPresenter instance) {
        // The providers are resolved on each call, so re-injecting one presenter replaces all four
        // fields with fresh results from the providers.
        instance.errorHandler = errorHandler.get();
        instance.application = application.get();
        instance.imageLoader = imageLoader.get();
        instance.appManager = appManager.get();
    }

    /**
     * The argument is the resolved handler, not a Provider. This lets the factory set the field
     * without an injector instance.
     */
    public static void injectErrorHandler(CarConfigPresenter instance, RxErrorHandler errorHandlerProvider) {
        instance.errorHandler = errorHandlerProvider;
    }

    public static void injectApplication(CarConfigPresenter instance, Application applicationProvider) {
        instance.application = applicationProvider;
    }

    public static void injectImageLoader(CarConfigPresenter instance, ImageLoader imageLoaderProvider) {
        instance.imageLoader = imageLoaderProvider;
    }

    public static void injectAppManager(CarConfigPresenter instance, AppManager appManagerProvider) {
        instance.appManager = appManagerProvider;
    }
}
