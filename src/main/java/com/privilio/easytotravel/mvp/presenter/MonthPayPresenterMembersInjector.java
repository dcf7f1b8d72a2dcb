/*
 * Gives a MonthPayPresenter its error handler, application, image loader and app manager. The
 * constructor or create stores one Dagger provider per dependency, and injectMembers asks each
 * provider once and passes the result to a static setter that writes the field. The injector keeps
 * no other state, so it can be reused across presenters, and the direct field writes require those
 * fields to be visible in this package.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

public final class MonthPayPresenterMembersInjector implements MembersInjector<MonthPayPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MonthPayPresenterMembersInjector(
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
   * Returns the injector as the MembersInjector interface; otherwise the same as calling the
   * constructor.
   */
  public static MembersInjector<MonthPayPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MonthPayPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * A null instance fails on the first write, after the error handler provider has already been
   * queried; the later providers are then never asked.
   */
  @Override
  public void injectMembers(MonthPayPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Callable on its own to set just one field; the value is stored as given.
   */
  public static void injectRxErrorHandler(MonthPayPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(MonthPayPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MonthPayPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MonthPayPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
