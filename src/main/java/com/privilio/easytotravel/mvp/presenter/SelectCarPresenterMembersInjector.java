/*
 * Assigns the four framework fields of a SelectCarPresenter after it has been constructed: the
 * error handler, application, image loader and app manager. The constructor and create keep one
 * provider per field. injectMembers pulls a value from each provider and feeds it to the matching
 * static setter, in the order error handler, application, image loader, app manager.
 * SelectCarPresenterFactory invokes these static setters itself right after construction, so both
 * paths assign the fields the same way.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectCarPresenterMembersInjector implements MembersInjector<SelectCarPresenter> {
  /**
   * Set once in the constructor. Every injectMembers call asks each provider again.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public SelectCarPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<SelectCarPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SelectCarPresenterMembersInjector(
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(SelectCarPresenter instance) {
    // A null instance makes this first setter throw NullPointerException, so no field changes.
    // Provider results, including null, are stored without any check.
    setRxErrorHandler(instance, rxErrorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }

  /**
   * Injects the errorHandler into the mErrorHandler of Presenter.
   */
  public static void setRxErrorHandler(SelectCarPresenter instance, RxErrorHandler errorHandler) {
    // The value is written directly into the field, replacing any earlier value. The field must be
    // reachable from this package.
    instance.mErrorHandler = errorHandler;
  }

  /**
   * Injects the application into the mApplication of Presenter.
   */
  public static void setApplication(SelectCarPresenter instance, Application application) {
    instance.mApplication = application;
  }

  /**
   * Injects the imageLoader into the mImageLoader of Presenter.
   */
  public static void setImageLoader(SelectCarPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  /**
   * Injects the appManager into the mAppManager of Presenter.
   */
  public static void setAppManager(SelectCarPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

}
