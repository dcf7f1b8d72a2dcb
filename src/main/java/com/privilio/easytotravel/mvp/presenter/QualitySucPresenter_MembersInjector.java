/*
 * Fills four framework fields on a QualitySucPresenter after it has been built. injectMembers asks
 * each stored provider for one value and routes it through a static inject method that writes one
 * field. Because those methods are static and public, a factory can apply the same assignments
 * directly after construction.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills the injected fields on an already-built QualitySucPresenter, asking each provider once per call.
 */
public final class QualitySucPresenter_MembersInjector implements MembersInjector<QualitySucPresenter> {
  /**
   * No provider is resolved here; resolution happens inside injectMembers, once per provider for
   * each call.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public QualitySucPresenter_MembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Same as calling the constructor. Null providers are accepted here and only fail when
   * injectMembers calls get() on them.
   */
  public static MembersInjector<QualitySucPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new QualitySucPresenter_MembersInjector(
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  @Override
  public void injectMembers(QualitySucPresenter instance) {
    // Runs in the order error handler, application, image loader, app manager. If one provider
    // throws, the fields before it are already assigned and the rest keep their previous values.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Writes the field directly with no null check, which requires the field to be reachable from
   * this package. A null argument is stored as is.
   */
  public static void injectErrorHandler(QualitySucPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(QualitySucPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(QualitySucPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(QualitySucPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
