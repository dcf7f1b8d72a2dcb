/*
 * Sets four dependency fields on an existing SupplierSchemePresenter. injectMembers draws one
 * value from each held provider and passes it to the matching static setter. The factory calls
 * those static setters directly after constructing a presenter. The setters touch the presenter's
 * fields without accessors, so those fields must remain visible from this package.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SupplierSchemePresenterMembersInjector implements MembersInjector<SupplierSchemePresenter> {
    /**
     * The providers are consulted on every injectMembers call. A repeated call replaces all four
     * fields with the providers' current values.
     */
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public SupplierSchemePresenterMembersInjector(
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
     * Returns the injector typed as the MembersInjector interface.
     */
    public static MembersInjector<SupplierSchemePresenter> create(
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new SupplierSchemePresenterMembersInjector(
                rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * The order is error handler, application, image loader, app manager. A null instance throws a
     * NullPointerException at the first assignment, after rxErrorHandlerProvider.get() has already
     * been called.
     */
    @Override
    public void injectMembers(SupplierSchemePresenter instance) {
        injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectAppManager(instance, appManagerProvider.get());
    }

    /**
     * A direct assignment without checks. A null value is stored as is.
     */
    public static void injectRxErrorHandler(SupplierSchemePresenter instance, RxErrorHandler mErrorHandler){
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectApplication(SupplierSchemePresenter instance, Application mApplication){
        instance.mApplication = mApplication;
    }

    public static void injectImageLoader(SupplierSchemePresenter instance, ImageLoader mImageLoader){
        instance.mImageLoader = mImageLoader;
    }

    public static void injectAppManager(SupplierSchemePresenter instance, AppManager mAppManager){
        instance.mAppManager = mAppManager;
    }

}
