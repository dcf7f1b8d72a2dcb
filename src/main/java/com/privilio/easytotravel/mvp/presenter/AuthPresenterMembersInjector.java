/*
 * Fills four framework fields of an AuthPresenter that already exists: the error handler, the
 * Application, the image loader and the AppManager. An instance holds one Provider per field.
 * injectMembers pulls a value from each provider and passes it to the matching static setter. The
 * setters are public and static, so other code can set one field without building this injector.
 * Nothing is cached, so each injection gets whatever the providers return at that moment.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AuthPresenterMembersInjector implements MembersInjector<AuthPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public AuthPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<AuthPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AuthPresenterMembersInjector(
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  @Override
  public void injectMembers(AuthPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(AuthPresenter instance, RxErrorHandler errorHandler) {
    // Assigns the field directly, so mErrorHandler and the three fields below must stay
    // non-private and visible from this package; renaming any of them breaks its setter.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(AuthPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(AuthPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(AuthPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
