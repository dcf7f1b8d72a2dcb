/*
 * Assigns four collaborators (error handler, application, image loader, app manager) to an
 * AppointmentPresenter after construction. injectMembers takes one value from each stored provider
 * and hands it to the matching static method, and each of those methods sets exactly one presenter
 * field.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AppointmentPresenterMembersInjector implements MembersInjector<AppointmentPresenter> {
  /**
   * Stored without being read, so creating the injector fetches no dependencies.
   */
  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  public AppointmentPresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application, Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  /**
   * Convenience equivalent of the constructor. Each call builds a new, independent injector.
   */
  public static MembersInjector<AppointmentPresenter> create(Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application, Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    return new AppointmentPresenterMembersInjector(rxErrorHandler, application, imageLoader, appManager);
  }

  @Override
  public void injectMembers(AppointmentPresenter instance) {
    // Each provider is queried exactly once per call, in field order. If one get() throws, the
    // fields set before it remain and the remaining ones are skipped.
    injectRxErrorHandler(instance, rxErrorHandler.get());
    injectApplication(instance, application.get());
    injectImageLoader(instance, imageLoader.get());
    injectAppManager(instance, appManager.get());
  }

  public static void injectRxErrorHandler(AppointmentPresenter instance,
      RxErrorHandler rxErrorHandler) {
    // The field is written directly, so it must be visible from this package. A null instance
    // throws NullPointerException.
    instance.mErrorHandler = rxErrorHandler;
  }

  public static void injectApplication(AppointmentPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(AppointmentPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(AppointmentPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
