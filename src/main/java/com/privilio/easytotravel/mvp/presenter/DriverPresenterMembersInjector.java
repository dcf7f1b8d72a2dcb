/*
 * Sets the four framework fields of an existing DriverPresenter from providers: an error handler,
 * the Application, an image loader and an AppManager. injectMembers pulls one value from each
 * provider and hands it to a static setter that assigns the field. DriverPresenterFactory calls
 * those same setters directly after constructing a presenter, so both paths write the fields the
 * same way.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DriverPresenterMembersInjector implements MembersInjector<DriverPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Its value is stored in the presenter's appManager field by injectExtra.
   */
  private final Provider<AppManager> extraProvider;

  public DriverPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> extraProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.extraProvider = extraProvider;
  }

  /**
   * Stores the providers without calling them; values are fetched only when injectMembers runs.
   */
  public static MembersInjector<DriverPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> extraProvider) {
    return new DriverPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, extraProvider);
  }

  /**
   * The order is fixed. A provider that throws leaves the fields after it unset, while the earlier
   * ones keep their new values.
   */
  @Override
  public void injectMembers(DriverPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectExtra(instance, extraProvider.get());
  }

  /**
   * Direct field write with no null check; the field must be reachable from this package.
   */
  public static void injectErrorHandler(DriverPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(DriverPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(DriverPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The method and its provider are named extra, but the field written is appManager.
   */
  public static void injectExtra(DriverPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
