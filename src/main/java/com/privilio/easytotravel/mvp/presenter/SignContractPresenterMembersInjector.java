/*
 * Sets the four framework fields of a SignContractPresenter that has already been constructed: the
 * error handler, application, image loader and app manager. create or the constructor keeps one
 * provider for each field. injectMembers reads each provider once and passes the value to the
 * matching static setter, in the order error handler, application, image loader, app manager.
 * SignContractPresenterFactory calls these same static setters right after construction, so both
 * routes fill the fields identically.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SignContractPresenterMembersInjector implements MembersInjector<SignContractPresenter> {
  /**
   * These references never change after construction. Each injectMembers call asks every provider
   * for a fresh value.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public SignContractPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<SignContractPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SignContractPresenterMembersInjector(
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(SignContractPresenter instance) {
    // A null instance triggers NullPointerException in this first setter, so no field is written.
    // A null value returned by a provider is stored as is.
    setRxErrorHandler(instance, rxErrorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }

  /**
   * Injects the errorHandler into the mErrorHandler of Presenter.
   */
  public static void setRxErrorHandler(SignContractPresenter instance, RxErrorHandler errorHandler) {
    // The field is written directly and loses any previous value. It must be accessible from this
    // package.
    instance.mErrorHandler = errorHandler;
  }

  /**
   * Injects the application into the mApplication of Presenter.
   */
  public static void setApplication(SignContractPresenter instance, Application application) {
    instance.mApplication = application;
  }

  /**
   * Injects the imageLoader into the mImageLoader of Presenter.
   */
  public static void setImageLoader(SignContractPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  /**
   * Injects the appManager into the mAppManager of Presenter.
   */
  public static void setAppManager(SignContractPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

}
