/*
 * Fills the four framework fields of an existing PaidPresenter: error handler, Application,
 * ImageLoader and AppManager. An instance keeps one Provider per field. injectMembers asks each
 * Provider for one value and routes it through the matching static setter. PaidPresenterFactory
 * calls the same static setters directly after constructing the presenter, so fields are written
 * identically on either path. The setters assign the presenter's fields directly, so those fields
 * must be reachable from this package.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PaidPresenterMembersInjector implements dagger.MembersInjector<PaidPresenter> {
  /**
   * Queried once per injectMembers call for the errorHandler field.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Holds the Providers unresolved until injectMembers runs.
   */
  public PaidPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Hands back the injector typed as the MembersInjector interface.
   */
  public static dagger.MembersInjector<PaidPresenter> create(Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PaidPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Assignments run in a fixed order; an exception from one Provider leaves the earlier fields
   * written and the later ones unchanged.
   */
  @Override
  public void injectMembers(PaidPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Plain field write that replaces any previous value, and a null argument is stored unchanged;
   * the three setters below behave the same way.
   */
  public static void injectRxErrorHandler(PaidPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  /**
   * Shared with PaidPresenterFactory, which calls it right after construction.
   */
  public static void injectApplication(PaidPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(PaidPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Final assignment in both injection paths.
   */
  public static void injectAppManager(PaidPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
