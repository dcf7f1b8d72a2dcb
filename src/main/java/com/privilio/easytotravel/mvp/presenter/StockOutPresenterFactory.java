/*
 * Builds StockOutPresenter objects from an OutStateContract model and view. Each get() call
 * fetches one value from each of six providers. The model and view are passed to the constructor.
 * Error handling, the application, image loading and the app manager are then set through the
 * static setters of StockOutPresenterMembersInjector. Every call creates a new presenter, because
 * this class keeps no instance.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.privilio.yza.easytotravel.mvp.contract.OutStateContract;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StockOutPresenterFactory implements Factory<StockOutPresenter> {
    /**
     * The stored providers are consulted again on every get(). Whether they return the same
     * objects each time depends on their own scoping.
     */
    private final Provider<OutStateContract.Model> model;
    private final Provider<OutStateContract.View> view;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Arguments are stored without validation. A null provider fails only when provideInstance
     * dereferences it.
     */
    public StockOutPresenterFactory(
            Provider<OutStateContract.Model> model, Provider<OutStateContract.View> view,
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
     * Dagger calls this method, and it defers to createPresenter so that both paths build
     * presenters the same way.
     */
    @Override
    public StockOutPresenter get() {
        return createPresenter();
    }

    public StockOutPresenter createPresenter() {
        return provideInstance(
                model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * The model provider is called before the view provider, following Java's left-to-right
     * argument evaluation. Field injection happens after construction, so the constructor body
     * cannot rely on the four injected fields yet. An exception from any provider aborts the
     * build, and no presenter is returned.
     */
    public static StockOutPresenter provideInstance(Provider<OutStateContract.Model> model,
                                                    Provider<OutStateContract.View> view,
                                                    Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                    Provider<Application> applicationProvider,
                                                    Provider<ImageLoader> imageLoaderProvider,
                                                    Provider<AppManager> appManagerProvider) {
        StockOutPresenter instance = new StockOutPresenter(model.get(), view.get());

        // The static setter writes the field directly, so the factory needs no MembersInjector
        // object.
        StockOutPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        StockOutPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        StockOutPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        StockOutPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());

        return instance;
    }

    /**
     * Static wrapper around the constructor that keeps the same parameter order.
     */
    public static StockOutPresenterFactory create(Provider<OutStateContract.Model> model,
                                                  Provider<OutStateContract.View> view,
                                                  Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                  Provider<Application> applicationProvider,
                                                  Provider<ImageLoader> imageLoaderProvider,
                                                  Provider<AppManager> appManagerProvider) {
        return new StockOutPresenterFactory(
                model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Runs only the constructor and skips the four field writes. The caller must inject them
     * afterwards, for example with StockOutPresenterMembersInjector.injectMembers.
     */
    public static StockOutPresenter newInstance(OutStateContract.Model model, OutStateContract.View view) {
        return new StockOutPresenter(model, view);
    }
}
