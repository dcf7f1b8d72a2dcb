/*
 * Fills four fields of an existing CityLocatePresenter from providers held since construction.
 * injectMembers fetches a value from each provider and routes it through a static setter.
 * CityLocatePresenterFactory.create calls the same static setters right after constructing the
 * presenter, so both ways of building one assign the fields identically.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

public final class CityLocatePresenterMembersInjector implements dagger.MembersInjector<CityLocatePresenter> {
  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  public CityLocatePresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.rxErrorHandler = rxErrorHandlerProvider;
    this.application = applicationProvider;
    this.imageLoader = imageLoaderProvider;
    this.appManager = appManagerProvider;
  }

  /**
   * Returns a new injector on each call; the given providers are stored as they are.
   */
  public static dagger.MembersInjector<CityLocatePresenter> create(Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new CityLocatePresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(CityLocatePresenter instance) {
    // Each injectMembers call asks every provider again. A null result is assigned without checks,
    // and an exception stops the sequence with the later fields untouched.
    injectRxErrorHandler(instance, rxErrorHandler.get());
    injectApplication(instance, application.get());
    injectImageLoader(instance, imageLoader.get());
    injectAppManager(instance, appManager.get());
  }

  public static void injectRxErrorHandler(CityLocatePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(CityLocatePresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * Direct field write, so the presenter field must be visible to this package and type-compatible
   * with ImageLoader.
   */
  public static void injectImageLoader(CityLocatePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CityLocatePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
