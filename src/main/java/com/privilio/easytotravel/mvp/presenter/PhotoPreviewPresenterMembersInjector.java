/*
 * Sets the four framework fields of an already built PhotoPreviewPresenter: error handler,
 * Application, ImageLoader and AppManager. An instance keeps one Provider per field, and
 * injectMembers draws one value from each and routes it to the matching static setter.
 * PhotoPreviewPresenterFactory uses the same static setters right after construction, so the
 * fields end up assigned identically either way. The setters assign the presenter's fields
 * directly, so those fields must be accessible from this package.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PhotoPreviewPresenterMembersInjector implements dagger.MembersInjector<PhotoPreviewPresenter> {
  /**
   * Asked once per injectMembers call; its value is stored in errorHandler.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only holds the Providers; they are resolved inside injectMembers.
   */
  public PhotoPreviewPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Returns the injector under the MembersInjector interface rather than the concrete type.
   */
  public static dagger.MembersInjector<PhotoPreviewPresenter> create(Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PhotoPreviewPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * The four writes run in order, so a throwing Provider leaves the earlier fields set and the
   * later ones untouched.
   */
  @Override
  public void injectMembers(PhotoPreviewPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Overwrites the current value and stores null unchanged if given; the three setters below do
   * the same for their fields.
   */
  public static void injectRxErrorHandler(PhotoPreviewPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  /**
   * Also called by PhotoPreviewPresenterFactory immediately after construction.
   */
  public static void injectApplication(PhotoPreviewPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(PhotoPreviewPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The last field written in both the injector and the factory.
   */
  public static void injectAppManager(PhotoPreviewPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
