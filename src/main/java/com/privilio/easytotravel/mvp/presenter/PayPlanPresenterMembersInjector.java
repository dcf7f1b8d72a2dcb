/*
 * Writes the four framework fields of a constructed PayPlanPresenter: error handler, Application,
 * ImageLoader and AppManager. An instance wraps one Provider per field, and injectMembers takes
 * one value from each and passes it to the matching static setter. PayPlanPresenterFactory invokes
 * the same static setters directly, so both paths end with the fields set the same way. The
 * setters touch the presenter's fields directly, so those fields must be accessible from this
 * package.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PayPlanPresenterMembersInjector implements dagger.MembersInjector<PayPlanPresenter> {
  /**
   * Provides the errorHandler value, asked once per injectMembers call.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the Providers without calling them; values are fetched only during injection.
   */
  public PayPlanPresenterMembersInjector(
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
   * Exposes the new injector through the MembersInjector interface type.
   */
  public static dagger.MembersInjector<PayPlanPresenter> create(Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PayPlanPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Writes happen in a fixed order; if a Provider throws, the earlier fields stay written and the
   * rest keep their old values.
   */
  @Override
  public void injectMembers(PayPlanPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Replaces whatever the field held, storing a null argument as is; the three setters below work
   * the same way.
   */
  public static void injectRxErrorHandler(PayPlanPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  /**
   * Called both from injectMembers and from PayPlanPresenterFactory after construction.
   */
  public static void injectApplication(PayPlanPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(PayPlanPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Last of the four writes on either path.
   */
  public static void injectAppManager(PayPlanPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
