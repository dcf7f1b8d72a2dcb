/*
 * Gives a MothPayPresenter the same four dependencies. The constructor or create stores one Dagger
 * provider per field, and injectMembers reads each provider and hands the value to the matching
 * static setter. Because the providers are final and are the only state, one injector may serve
 * many presenters. The fields are written directly, so they cannot be private.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

public final class MothPayPresenterMembersInjector implements MembersInjector<MothPayPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The four providers are kept unchecked; a null one causes a NullPointerException only when
   * injectMembers uses it.
   */
  public MothPayPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<MothPayPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MothPayPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Each call runs get() again, so two presenters receive the same object only if the provider's
   * binding returns it. The order is fixed: error handler, application, image loader, app manager.
   */
  @Override
  public void injectMembers(MothPayPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectRxErrorHandler(MothPayPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(MothPayPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MothPayPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Stores the app manager as given, null included, overwriting any value set earlier.
   */
  public static void injectAppManager(MothPayPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
