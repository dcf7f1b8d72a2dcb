/*
 * Sets four framework fields on a BindBankCardPresenter after it is built: errorHandler,
 * application, imageLoader and appManager. Unlike the other presenters in this package, these
 * fields carry no "m" prefix. An instance stores one provider per field and resolves all of them
 * on each injectMembers call. The public static setters are what BindBankCardPresenterFactory
 * calls right after construction.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BindBankCardPresenterMembersInjector implements MembersInjector<BindBankCardPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public BindBankCardPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<BindBankCardPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BindBankCardPresenterMembersInjector(
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  @Override
  public void injectMembers(BindBankCardPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(BindBankCardPresenter instance, RxErrorHandler errorHandler) {
    // Direct assignment ties this setter to the presenter's field names. The four fields must stay
    // non-private and keep their unprefixed names for this class to compile.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(BindBankCardPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(BindBankCardPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(BindBankCardPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
