/*
 * Assigns the error handler, application, image loader and app manager on a CarPresenter that
 * already exists. injectMembers reads one value from each stored provider and routes it through
 * the matching static setter. CarPresenter_Factory calls the same setters after construction, so
 * both paths write these fields the same way.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills the injected fields on an already-built CarPresenter, asking each provider once per call.
 */
public final class CarPresenter_MembersInjector implements MembersInjector<CarPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public CarPresenter_MembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<CarPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CarPresenter_MembersInjector(
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  @Override
  public void injectMembers(CarPresenter instance) {
    // All four providers are asked again on every call, in this order, and the fields are
    // overwritten, so a second injection replaces the earlier values.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(CarPresenter instance, RxErrorHandler errorHandler) {
    // Stores the argument directly with no check, so null is kept as given; this compiles only if
    // the field is visible within the package, and a null instance raises NullPointerException.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(CarPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(CarPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CarPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
