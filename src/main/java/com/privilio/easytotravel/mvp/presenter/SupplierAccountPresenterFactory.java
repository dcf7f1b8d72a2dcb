/*
 * Builds SupplierAccountPresenter objects for Dagger. Each get() takes one value from each of six
 * providers and passes the SupplierAccountContract model and view to the constructor. It then
 * stores the error handler, application, image loader and app manager in the presenter through
 * SupplierAccountPresenterMembersInjector's static setters. No presenter is reused, so every get()
 * returns a newly constructed one.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.privilio.yza.easytotravel.mvp.contract.SupplierAccountContract;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SupplierAccountPresenterFactory implements Factory<SupplierAccountPresenter> {
    /**
     * Only providers are held, so values are fetched on demand. Whether two get() calls share a
     * model or view depends on the providers' scoping.
     */
    private final Provider<SupplierAccountContract.Model> model;
    private final Provider<SupplierAccountContract.View> view;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * No validation is done here. A null provider leads to a NullPointerException only once
     * provideInstance calls get() on it.
     */
    public SupplierAccountPresenterFactory(
            Provider<SupplierAccountContract.Model> model, Provider<SupplierAccountContract.View> view,
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        this.model = model;
        this.view = view;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Dagger's hook for obtaining a presenter. It routes through createPresenter so there is one
     * creation path.
     */
    @Override
    public SupplierAccountPresenter get() {
        return createPresenter();
    }

    public SupplierAccountPresenter createPresenter() {
        return provideInstance(
                model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }


    /**
     * Construction comes first because the presenter requires a model and a view, and Java calls
     * model.get() before view.get(). The four field writes follow in a fixed order. If a provider
     * throws midway, the partly injected presenter is discarded and the exception reaches the
     * caller.
     */
    public static SupplierAccountPresenter provideInstance(Provider<SupplierAccountContract.Model> model,
                                                           Provider<SupplierAccountContract.View> view,
                                                           Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                           Provider<Application> applicationProvider,
                                                           Provider<ImageLoader> imageLoaderProvider,
                                                           Provider<AppManager> appManagerProvider) {
        SupplierAccountPresenter supplierAccountPresenter = new SupplierAccountPresenter(model.get(), view.get());
        // The static setter on the injector assigns the field directly, so no injector instance is
        // needed here.
        SupplierAccountPresenterMembersInjector.injectRxErrorHandler(supplierAccountPresenter, rxErrorHandlerProvider.get());
        SupplierAccountPresenterMembersInjector.injectApplication(supplierAccountPresenter, applicationProvider.get());
        SupplierAccountPresenterMembersInjector.injectImageLoader(supplierAccountPresenter, imageLoaderProvider.get());
        SupplierAccountPresenterMembersInjector.injectAppManager(supplierAccountPresenter, appManagerProvider.get());
        return supplierAccountPresenter;
    }

    /**
     * Static form of the constructor that passes every provider straight through in the same
     * order.
     */
    public static SupplierAccountPresenterFactory create(Provider<SupplierAccountContract.Model> model,
                                                         Provider<SupplierAccountContract.View> view,
                                                         Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                         Provider<Application> applicationProvider,
                                                         Provider<ImageLoader> imageLoaderProvider,
                                                         Provider<AppManager> appManagerProvider){
        return new SupplierAccountPresenterFactory(
                model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Calls only the constructor, leaving the four injected fields as the constructor set them.
     * The caller must supply them afterwards, for example via
     * SupplierAccountPresenterMembersInjector.
     */
    public static SupplierAccountPresenter newInstance(SupplierAccountContract.Model model, SupplierAccountContract.View view){
        return new SupplierAccountPresenter(model, view);
    }
}
