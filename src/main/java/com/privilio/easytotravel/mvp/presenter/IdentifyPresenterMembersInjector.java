/*
 * Sets the four framework fields of an existing IdentifyPresenter from providers: an error
 * handler, the Application, an image loader and an AppManager. injectMembers takes one value from
 * each provider and gives it to a static setter that writes the field. IdentifyPresenterFactory
 * calls the same setters right after constructing a presenter, so both routes assign the fields
 * the same way.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IdentifyPresenterMembersInjector implements MembersInjector<IdentifyPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> extraProvider;

  /**
   * Stores the providers only; none is called before injectMembers.
   */
  public IdentifyPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> extraProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.extraProvider = extraProvider;
  }

  public static MembersInjector<IdentifyPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> extraProvider) {
    return new IdentifyPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, extraProvider);
  }

  /**
   * Runs in a fixed order. A failing provider leaves the fields after it unset and the earlier
   * ones already replaced.
   */
  @Override
  public void injectMembers(IdentifyPresenter instance) {
    // The providers are queried on every call, so a second injection may assign different objects,
    // depending on what each provider returns.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectExtra(instance, extraProvider.get());
  }

  /**
   * Assigns with no null check; the field must be visible from this package.
   */
  public static void injectErrorHandler(IdentifyPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(IdentifyPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(IdentifyPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The value lands in appManager, although the method and its provider are named extra.
   */
  public static void injectExtra(IdentifyPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
