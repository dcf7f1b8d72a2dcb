/*
 * Writes four framework dependencies into a SmartStockOutPresenter that has already been
 * constructed. An instance holds providers, and injectMembers fetches one value from each and
 * hands it to the matching static setter. SmartStockOutPresenterFactory calls the same static
 * setters directly after building a presenter. Because the setters assign the presenter's fields
 * directly, those fields must stay visible from this package.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;


import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

public final class SmartStockOutPresenterMembersInjector implements MembersInjector<SmartStockOutPresenter> {
    /**
     * These providers are read on every injectMembers call. A second call on the same presenter
     * overwrites all four fields with whatever the providers return at that moment.
     */
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public SmartStockOutPresenterMembersInjector(
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Returned as the MembersInjector interface, so callers depend only on injectMembers and not
     * on this concrete class.
     */
    public static MembersInjector<SmartStockOutPresenter> create(
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new SmartStockOutPresenterMembersInjector(
                rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Injects in the order error handler, application, image loader, app manager, which matches
     * the factory. With a null instance, the error handler provider is still called once, and then
     * the first assignment throws a NullPointerException.
     */
    @Override
    public void injectMembers(SmartStockOutPresenter instance) {
        injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectAppManager(instance, appManagerProvider.get());
    }

    /**
     * Each static setter is a plain assignment with no check. Passing null leaves the presenter
     * field null.
     */
    public static void injectRxErrorHandler(SmartStockOutPresenter instance, RxErrorHandler mErrorHandler){
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectApplication(SmartStockOutPresenter instance, Application mApplication){
        instance.mApplication = mApplication;
    }

    public static void injectImageLoader(SmartStockOutPresenter instance, ImageLoader mImageLoader){
        instance.mImageLoader = mImageLoader;
    }

    public static void injectAppManager(SmartStockOutPresenter instance, AppManager mAppManager){
        instance.mAppManager = mAppManager;
    }

}
