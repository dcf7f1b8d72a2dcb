/*
 * Assigns the four framework fields of a constructed PlanDepositPresenter: error handler,
 * Application, ImageLoader and AppManager. An instance holds one Provider per field, and
 * injectMembers fetches one value from each and passes it to the matching static setter.
 * PlanDepositPresenterFactory calls those same static setters right after construction, so both
 * paths write the fields the same way. The setters reach the presenter's fields directly, so those
 * fields must be accessible from this package.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PlanDepositPresenterMembersInjector implements dagger.MembersInjector<PlanDepositPresenter> {
  /**
   * Queried once per injectMembers call to fill the errorHandler field.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Retains the Providers unresolved; values are fetched only when injectMembers runs.
   */
  public PlanDepositPresenterMembersInjector(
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
   * Returns the injector typed as the MembersInjector interface.
   */
  public static dagger.MembersInjector<PlanDepositPresenter> create(Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PlanDepositPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Fields are written in a fixed order; if a Provider throws, the earlier fields remain set and
   * the later ones keep their prior values.
   */
  @Override
  public void injectMembers(PlanDepositPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Replaces any existing value and stores a null argument as given; the three setters below
   * follow the same rule.
   */
  public static void injectRxErrorHandler(PlanDepositPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  /**
   * Shared with PlanDepositPresenterFactory, which calls it after constructing the presenter.
   */
  public static void injectApplication(PlanDepositPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(PlanDepositPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Final write on both the injector path and the factory path.
   */
  public static void injectAppManager(PlanDepositPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
