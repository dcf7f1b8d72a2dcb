/*
 * Builds SupplierSchemePresenter objects from a SupplierCarPlanContract model and its View2 view.
 * Each get() call takes one value from each of six providers and constructs the presenter with the
 * model and view. It then sets the error handler, application, image loader and app manager
 * through SupplierSchemePresenterMembersInjector's static setters. The class stores only
 * providers, so each call produces a fresh presenter.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.privilio.yza.easytotravel.mvp.contract.SupplierCarPlanContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SupplierSchemePresenterFactory implements Factory<SupplierSchemePresenter> {
    private final Provider<SupplierCarPlanContract.Model> model;
    /**
     * The view provider is typed to View2, and the presenter's constructor receives that type. The
     * providers are asked again on every get().
     */
    private final Provider<SupplierCarPlanContract.View2> view;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Providers are stored unchecked. A null one only throws when provideInstance calls get() on
     * it.
     */
    public SupplierSchemePresenterFactory(
            Provider<SupplierCarPlanContract.Model> model, Provider<SupplierCarPlanContract.View2> view,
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
     * Called by Dagger. It delegates to createPresenter so that both entry points share one
     * routine.
     */
    @Override
    public SupplierSchemePresenter get() {
        return createPresenter();
    }

    public SupplierSchemePresenter createPresenter() {
        return provideInstance(
                model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }


    /**
     * The model is fetched before the view because Java evaluates arguments from left to right.
     * The constructor runs before any field write, so it cannot use the four injected fields. A
     * throwing provider stops the build and no presenter is returned.
     */
    public static SupplierSchemePresenter provideInstance(Provider<SupplierCarPlanContract.Model> model,
                                                          Provider<SupplierCarPlanContract.View2> view,
                                                          Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                          Provider<Application> applicationProvider,
                                                          Provider<ImageLoader> imageLoaderProvider,
                                                          Provider<AppManager> appManagerProvider) {
        SupplierSchemePresenter supplierSchemePresenter = new SupplierSchemePresenter(model.get(), view.get());
        // Assigns the field through the injector's static setter, so no injector object is
        // involved.
        SupplierSchemePresenterMembersInjector.injectRxErrorHandler(supplierSchemePresenter, rxErrorHandlerProvider.get());
        SupplierSchemePresenterMembersInjector.injectApplication(supplierSchemePresenter, applicationProvider.get());
        SupplierSchemePresenterMembersInjector.injectImageLoader(supplierSchemePresenter, imageLoaderProvider.get());
        SupplierSchemePresenterMembersInjector.injectAppManager(supplierSchemePresenter, appManagerProvider.get());
        return supplierSchemePresenter;
    }

    /**
     * Static equivalent of the constructor, with the arguments in identical order.
     */
    public static SupplierSchemePresenterFactory create(Provider<SupplierCarPlanContract.Model> model,
                                                        Provider<SupplierCarPlanContract.View2> view,
                                                        Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                        Provider<Application> applicationProvider,
                                                        Provider<ImageLoader> imageLoaderProvider,
                                                        Provider<AppManager> appManagerProvider){
        return new SupplierSchemePresenterFactory(
                model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Constructor-only creation. The four fields that provideInstance would set are left for the
     * caller to fill, for example with SupplierSchemePresenterMembersInjector.injectMembers.
     */
    public static SupplierSchemePresenter newInstance(SupplierCarPlanContract.Model model, SupplierCarPlanContract.View2 view){
        return new SupplierSchemePresenter(model, view);
    }
}
