/*
 * Injects four framework dependencies into a SupplierAccountPresenter after it has been
 * constructed. injectMembers pulls one value from each held provider and hands it to the matching
 * static setter. SupplierAccountPresenterFactory calls those same static setters without creating
 * an instance of this class. Since the setters write the presenter's fields directly, those fields
 * must stay accessible from this package.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;


import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

public final class SupplierAccountPresenterMembersInjector implements MembersInjector<SupplierAccountPresenter> {
    /**
     * The providers are read on every injectMembers call. Injecting the same presenter twice
     * overwrites its four fields with the providers' latest values.
     */
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public SupplierAccountPresenterMembersInjector(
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
     * Hands back the injector typed as MembersInjector, so callers see only injectMembers.
     */
    public static MembersInjector<SupplierAccountPresenter> create(
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new SupplierAccountPresenterMembersInjector(
                rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Injects in the order error handler, application, image loader, app manager, as the factory
     * does. If instance is null, the error handler provider is still called once before the first
     * assignment throws a NullPointerException.
     */
    @Override
    public void injectMembers(SupplierAccountPresenter instance) {
        injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectAppManager(instance, appManagerProvider.get());
    }

    /**
     * A plain field assignment with no null check. Null is stored as given.
     */
    public static void injectRxErrorHandler(SupplierAccountPresenter instance, RxErrorHandler mErrorHandler){
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectApplication(SupplierAccountPresenter instance, Application mApplication){
        instance.mApplication = mApplication;
    }

    public static void injectImageLoader(SupplierAccountPresenter instance, ImageLoader mImageLoader){
        instance.mImageLoader = mImageLoader;
    }

    public static void injectAppManager(SupplierAccountPresenter instance, AppManager mAppManager){
        instance.mAppManager = mAppManager;
    }

}
