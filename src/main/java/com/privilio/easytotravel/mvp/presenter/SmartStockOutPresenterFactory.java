/*
 * Builds SmartStockOutPresenter objects for Dagger. The factory stores six providers, and each
 * get() call pulls one value from every provider. The model and view go into the presenter's
 * constructor. The error handler, application, image loader and app manager are then written into
 * the new presenter through the static setters of SmartStockOutPresenterMembersInjector. Nothing
 * is cached here, so two get() calls yield two separate presenters.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.privilio.yza.easytotravel.mvp.contract.SmartStockOutContract;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SmartStockOutPresenterFactory implements Factory<SmartStockOutPresenter> {
    /**
     * Providers are kept rather than their values, so every get() asks them again. Whether that
     * returns the same object each time depends on how each provider is scoped, not on this class.
     */
    private final Provider<SmartStockOutContract.Model> model;
    private final Provider<SmartStockOutContract.View> view;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * The constructor does no null checks. A null provider only surfaces later, as a
     * NullPointerException, when provideInstance calls get() on it.
     */
    public SmartStockOutPresenterFactory(
            Provider<SmartStockOutContract.Model> model, Provider<SmartStockOutContract.View> view,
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
     * Dagger's entry point. It delegates so that get() and createPresenter() share one creation
     * routine.
     */
    @Override
    public SmartStockOutPresenter get() {
        return createPresenter();
    }

    public SmartStockOutPresenter createPresenter() {
        return provideInstance(
                model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }


    /**
     * The constructor runs first because the presenter needs a model and a view to exist. The four
     * field writes follow in a fixed order. Java evaluates model.get() before view.get(). If any
     * provider throws, the partly built presenter is dropped and the exception propagates to the
     * caller.
     */
    public static SmartStockOutPresenter provideInstance(Provider<SmartStockOutContract.Model> model,
                                                         Provider<SmartStockOutContract.View> view,
                                                         Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                         Provider<Application> applicationProvider,
                                                         Provider<ImageLoader> imageLoaderProvider,
                                                         Provider<AppManager> appManagerProvider) {
        SmartStockOutPresenter smartStockOutPresenter = new SmartStockOutPresenter(model.get(), view.get());
        // The injector's static setter assigns the field directly, so no MembersInjector instance
        // has to be created here.
        SmartStockOutPresenterMembersInjector.injectRxErrorHandler(smartStockOutPresenter, rxErrorHandlerProvider.get());
        SmartStockOutPresenterMembersInjector.injectApplication(smartStockOutPresenter, applicationProvider.get());
        SmartStockOutPresenterMembersInjector.injectImageLoader(smartStockOutPresenter, imageLoaderProvider.get());
        SmartStockOutPresenterMembersInjector.injectAppManager(smartStockOutPresenter, appManagerProvider.get());
        return smartStockOutPresenter;
    }

    /**
     * Static counterpart of the constructor. The arguments are passed through in the same order,
     * and each one is stored as given.
     */
    public static SmartStockOutPresenterFactory create(Provider<SmartStockOutContract.Model> model,
                                                       Provider<SmartStockOutContract.View> view,
                                                       Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                       Provider<Application> applicationProvider,
                                                       Provider<ImageLoader> imageLoaderProvider,
                                                       Provider<AppManager> appManagerProvider){
        return new SmartStockOutPresenterFactory(
                model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Only the constructor runs here, so the four fields that provideInstance fills stay as the
     * constructor left them. A caller using this path must set those fields itself, for example
     * through SmartStockOutPresenterMembersInjector.
     */
    public static SmartStockOutPresenter newInstance(SmartStockOutContract.Model model, SmartStockOutContract.View view){
        return new SmartStockOutPresenter(model, view);
    }
}
