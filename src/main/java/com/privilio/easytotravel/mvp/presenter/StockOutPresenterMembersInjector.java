/*
 * Fills four dependency fields of an existing StockOutPresenter. injectMembers takes one value
 * from each stored provider and passes it to a static setter. The factory reuses those static
 * setters directly after calling the constructor. The setters assign the presenter's fields
 * without an accessor, so those fields must remain reachable from this package.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;


import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

public final class StockOutPresenterMembersInjector implements MembersInjector<StockOutPresenter> {

    /**
     * The providers are queried each time injectMembers runs. Calling it twice replaces all four
     * fields with the providers' current values.
     */
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public StockOutPresenterMembersInjector(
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
     * Exposes the injector only through the MembersInjector interface.
     */
    public static MembersInjector<StockOutPresenter> create(
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new StockOutPresenterMembersInjector(
                rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * The order is error handler, application, image loader, app manager. A null instance causes a
     * NullPointerException at the first assignment, after rxErrorHandlerProvider.get() has already
     * run.
     */
    @Override
    public void injectMembers(StockOutPresenter instance) {

        injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectAppManager(instance, appManagerProvider.get());
    }

    /**
     * A direct assignment with no check. A null argument simply stores null.
     */
    public static void injectRxErrorHandler(StockOutPresenter instance, RxErrorHandler mErrorHandler){
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectApplication(StockOutPresenter instance, Application mApplication){
        instance.mApplication = mApplication;
    }

    public static void injectImageLoader(StockOutPresenter instance, ImageLoader mImageLoader){
        instance.mImageLoader = mImageLoader;
    }

    public static void injectAppManager(StockOutPresenter instance, AppManager mAppManager){
        instance.mAppManager = mAppManager;
    }
}
