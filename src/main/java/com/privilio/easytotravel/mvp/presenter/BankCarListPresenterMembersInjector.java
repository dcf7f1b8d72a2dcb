/*
 * Sets the error handler, Application, image loader and AppManager fields on a
 * BankCarListPresenter after construction. The instance form stores four providers and resolves
 * them on each injectMembers call. The public static setters are the same ones
 * BankCarListPresenterFactory calls right after building the presenter, so both paths write the
 * fields identically.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BankCarListPresenterMembersInjector implements MembersInjector<BankCarListPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public BankCarListPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<BankCarListPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BankCarListPresenterMembersInjector(
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  @Override
  public void injectMembers(BankCarListPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(BankCarListPresenter instance, RxErrorHandler errorHandler) {
    // Writes straight into the presenter's field, so that field and the other three must keep
    // their names and stay non-private for this class to compile.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(BankCarListPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(BankCarListPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(BankCarListPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
