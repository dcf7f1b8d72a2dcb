/*
 * Assigns the four framework fields of a BankCardPresenter: error handler, Application, image
 * loader and AppManager. The instance form holds a provider for each field and applies all four in
 * one injectMembers call. The public static setters also serve BankCardPresenterFactory, which
 * uses them right after constructing the presenter, so there is one place per field that writes
 * it.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BankCardPresenterMembersInjector implements MembersInjector<BankCardPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public BankCardPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<BankCardPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BankCardPresenterMembersInjector(
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  @Override
  public void injectMembers(BankCardPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(BankCardPresenter instance, RxErrorHandler errorHandler) {
    // Direct field access means BankCardPresenter must keep mErrorHandler, mApplication,
    // mImageLoader and mAppManager non-private and under these names.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(BankCardPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(BankCardPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(BankCardPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
