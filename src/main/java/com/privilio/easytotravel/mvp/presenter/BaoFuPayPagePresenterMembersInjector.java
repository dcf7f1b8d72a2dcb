/*
 * Fills the error handler, Application, image loader and AppManager fields of a
 * BaoFuPayPagePresenter once it has been constructed. Each instance carries four providers that
 * injectMembers reads on every call. The public static setters let BaoFuPayPagePresenterFactory
 * set the same fields without building an injector, which keeps a single writer for each field.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BaoFuPayPagePresenterMembersInjector implements MembersInjector<BaoFuPayPagePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public BaoFuPayPagePresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<BaoFuPayPagePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BaoFuPayPagePresenterMembersInjector(
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  @Override
  public void injectMembers(BaoFuPayPagePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(BaoFuPayPagePresenter instance, RxErrorHandler errorHandler) {
    // Assigns the field directly, so the presenter's mErrorHandler and the other three fields must
    // remain non-private and keep these names.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(BaoFuPayPagePresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(BaoFuPayPagePresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(BaoFuPayPagePresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
