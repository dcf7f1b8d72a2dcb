/*
 * Builds CarConfigPresenter objects for Dagger from six stored providers. get() delegates to
 * provideInstance, which constructs the presenter from a ConfigGroupContract model and view and
 * then sets four framework fields through the static setters of CarConfigPresenterMembersInjector.
 * create packages the providers into a factory. newInstance gives a presenter with only the
 * constructor arguments applied.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.mvp.contract.ConfigGroupContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CarConfigPresenterFactory implements Factory<CarConfigPresenter> {

    /**
     * Each field is a Provider rather than a value, so resolution happens per presenter built
     * inside provideInstance, not once when the factory is made.
     */
    private final Provider<ConfigGroupContract.ConfigGroupModel> model;//自动注入 model
    private final Provider<ConfigGroupContract.ConfigGroupView> rootView;//自动注入 view
    private final Provider<RxErrorHandler> errorHandler;//自动注入 RxErrorHandler
    private final Provider<Application> application;//自动注入 Application
    private final Provider<ImageLoader> imageLoader;//自动注入 ImageLoader
    private final Provider<AppManager> appManager;//自动注入 AppManager

    public CarConfigPresenterFactory(Provider<ConfigGroupContract.ConfigGroupModel> model, Provider<ConfigGroupContract.ConfigGroupView> rootView, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

        this.model = model;
        this.rootView = rootView;
        this.errorHandler = handlerProvider;
        this.application = applicationProvider;
        this.imageLoader = imageLoaderProvider;
        this.appManager = appManagerProvider;
    }

    @Override
    public CarConfigPresenter get() {
        // get() keeps no reference to what it returns, so two calls produce two distinct
        // presenters.
        CarConfigPresenter presenter = provideInstance(model, rootView, errorHandler, application, imageLoader, appManager);
        return presenter;
    }

    public static CarConfigPresenter provideInstance(Provider<ConfigGroupContract.ConfigGroupModel> model, Provider<ConfigGroupContract.ConfigGroupView> rootView, Provider<RxErrorHandler> errorHandler, Provider<Application> application, Provider<ImageLoader> imageLoader, Provider<AppManager> appManager) {
        // The model and view are resolved and passed to the constructor before any field is
        // injected. The four injected fields are not yet set by this method while the constructor
        // runs.
        CarConfigPresenter carConfigPresenter = new CarConfigPresenter(model.get(), rootView.get());
        CarConfigPresenterMembersInjector.injectErrorHandler(carConfigPresenter, errorHandler.get());
        CarConfigPresenterMembersInjector.injectApplication(carConfigPresenter, application.get());
        CarConfigPresenterMembersInjector.injectImageLoader(carConfigPresenter, imageLoader.get());
        CarConfigPresenterMembersInjector.injectAppManager(carConfigPresenter, appManager.get());
        return carConfigPresenter;
    }

    public static CarConfigPresenterFactory create(Provider<ConfigGroupContract.ConfigGroupModel> model, Provider<ConfigGroupContract.ConfigGroupView> rootView, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        // create resolves nothing and only stores the providers for later get() calls.
        return new CarConfigPresenterFactory(model, rootView, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public static CarConfigPresenter newInstance(ConfigGroupContract.ConfigGroupModel model, ConfigGroupContract.ConfigGroupView rootView) {
        // The presenter returned here has none of the four framework fields set by this class,
        // unlike the one from provideInstance.
        return new CarConfigPresenter(model, rootView);
    }
}
