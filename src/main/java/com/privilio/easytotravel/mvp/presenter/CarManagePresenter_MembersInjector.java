/*
 * Writes the error handler, application, image loader and app manager into a CarManagePresenter
 * that already exists. injectMembers takes one value from each stored provider and passes it to
 * the matching static setter. CarManagePresenter_Factory also calls those setters directly, so
 * they are the one place in this code where these fields are written.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills the injected fields on an already-built CarManagePresenter, asking each provider once per call.
 */
public final class CarManagePresenter_MembersInjector implements MembersInjector<CarManagePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public CarManagePresenter_MembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<CarManagePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CarManagePresenter_MembersInjector(
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  @Override
  public void injectMembers(CarManagePresenter instance) {
    // Each call asks all four providers again, in this order, and overwrites the fields, so
    // injecting the same presenter twice replaces the earlier values with whatever the providers
    // return now.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(CarManagePresenter instance, RxErrorHandler errorHandler) {
    // Assigns the field directly with no null check, so a null value is stored as is; the field
    // must be visible to this package for the assignment to compile, and a null instance throws
    // NullPointerException.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(CarManagePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(CarManagePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CarManagePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
