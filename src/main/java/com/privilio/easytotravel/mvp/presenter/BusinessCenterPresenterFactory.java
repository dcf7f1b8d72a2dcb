/*
 * Builds BusinessCenterPresenter objects for Dagger. It stores one Provider per dependency, and
 * each get() call goes through provideInstance. provideInstance first constructs the presenter
 * from a SupplierAccountContract2 model and view, then sets four framework fields through the
 * static setters of BusinessCenterPresenterMembersInjector. The static create wraps six providers
 * in a new factory. newInstance builds a bare presenter from objects that are already resolved.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.mvp.contract.SupplierAccountContract2;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BusinessCenterPresenterFactory implements Factory<BusinessCenterPresenter> {
    /**
     * Providers are kept unresolved, so each dependency is fetched again for every presenter
     * built. Whether the same object comes back each time depends on the Provider that was passed
     * in.
     */
    private final Provider<SupplierAccountContract2.SupplierAccountModel2> model;//自动注入 model
    private final Provider<SupplierAccountContract2.SupplierAccountView> rootView;//自动注入 view
    private final Provider<RxErrorHandler> errorHandler;//自动注入 RxErrorHandler
    private final Provider<Application> application;//自动注入 Application
    private final Provider<ImageLoader> imageLoader;//自动注入 ImageLoader
    private final Provider<AppManager> appManager;//自动注入 AppManager

    public BusinessCenterPresenterFactory(Provider<SupplierAccountContract2.SupplierAccountModel2> model, Provider<SupplierAccountContract2.SupplierAccountView> rootView, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

        this.model = model;
        this.rootView = rootView;
        this.errorHandler = handlerProvider;
        this.application = applicationProvider;
        this.imageLoader = imageLoaderProvider;
        this.appManager = appManagerProvider;
    }

    @Override
    public BusinessCenterPresenter get() {
        // No caching happens here, so each get() call returns a newly constructed presenter with
        // its own set of resolved dependencies.
        BusinessCenterPresenter presenter = provideInstance(model, rootView, errorHandler, application, imageLoader, appManager);
        return presenter;
    }

    public static BusinessCenterPresenter provideInstance(Provider<SupplierAccountContract2.SupplierAccountModel2> model, Provider<SupplierAccountContract2.SupplierAccountView> rootView, Provider<RxErrorHandler> errorHandler, Provider<Application> application, Provider<ImageLoader> imageLoader, Provider<AppManager> appManager) {
        // The order is fixed: the constructor runs with only the model and view, and the four
        // fields are set afterwards. Code inside the presenter's constructor therefore cannot rely
        // on errorHandler, application, imageLoader or appManager having been set by this method.
        BusinessCenterPresenter businessCenterPresenter = new BusinessCenterPresenter(model.get(), rootView.get());
        BusinessCenterPresenterMembersInjector.injectErrorHandler(businessCenterPresenter, errorHandler.get());
        BusinessCenterPresenterMembersInjector.injectApplication(businessCenterPresenter, application.get());
        BusinessCenterPresenterMembersInjector.injectImageLoader(businessCenterPresenter, imageLoader.get());
        BusinessCenterPresenterMembersInjector.injectAppManager(businessCenterPresenter, appManager.get());
        return businessCenterPresenter;
    }

    /**
     * create only stores the six providers. Nothing is resolved until get() is called on the
     * returned factory.
     */
    public static BusinessCenterPresenterFactory create(Provider<SupplierAccountContract2.SupplierAccountModel2> model, Provider<SupplierAccountContract2.SupplierAccountView> rootView, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new BusinessCenterPresenterFactory(model, rootView, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * newInstance skips field injection entirely, so the four framework fields are left for the
     * caller to set.
     */
    public static BusinessCenterPresenter newInstance(SupplierAccountContract2.SupplierAccountModel2 model, SupplierAccountContract2.SupplierAccountView rootView) {
        return new BusinessCenterPresenter(model, rootView);
    }
}
