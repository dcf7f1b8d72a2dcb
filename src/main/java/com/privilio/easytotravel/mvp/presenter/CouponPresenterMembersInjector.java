/*
 * Injects the error handler, application, image loader and app manager into fields of an existing
 * CouponPresenter. The constructor captures one provider per dependency. injectMembers resolves
 * them at call time and passes each to a public static setter, and CouponPresenterFactory.create
 * calls those setters directly after constructing a presenter.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

public final class CouponPresenterMembersInjector implements dagger.MembersInjector<CouponPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  /**
   * No provider is called here, so building the injector resolves no dependency.
   */
  public CouponPresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.rxErrorHandler = rxErrorHandlerProvider;
    this.application = applicationProvider;
    this.imageLoader = imageLoaderProvider;
    this.appManager = appManagerProvider;
  }

  public static dagger.MembersInjector<CouponPresenter> create(Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new CouponPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(CouponPresenter instance) {
    // Repeated calls reassign all four fields, and a throwing provider stops the sequence midway.
    injectRxErrorHandler(instance, rxErrorHandler.get());
    injectApplication(instance, application.get());
    injectImageLoader(instance, imageLoader.get());
    injectAppManager(instance, appManager.get());
  }

  /**
   * The presenter field must be reachable from this package for the direct write to compile.
   */
  public static void injectRxErrorHandler(CouponPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(CouponPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(CouponPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Last setter in the sequence; null is stored as given.
   */
  public static void injectAppManager(CouponPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
