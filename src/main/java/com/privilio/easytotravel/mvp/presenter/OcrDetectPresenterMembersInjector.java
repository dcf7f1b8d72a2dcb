/*
 * Assigns the four framework fields of an already constructed OcrDetectPresenter: error handler,
 * Application, ImageLoader and AppManager. An instance holds one Provider per field, and
 * injectMembers pulls one value from each and passes it to the matching static setter. The factory
 * calls those same static setters directly, so both paths write the fields the same way. The
 * setters reach the presenter's fields directly, so those fields must be accessible from this
 * package.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OcrDetectPresenterMembersInjector implements dagger.MembersInjector<OcrDetectPresenter> {
  /**
   * Asked once per injectMembers call; its value goes to the errorHandler field.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the Providers without calling them; resolution happens only inside injectMembers.
   */
  public OcrDetectPresenterMembersInjector(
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
   * Returns the instance typed as the MembersInjector interface, hiding the concrete class from
   * callers.
   */
  public static dagger.MembersInjector<OcrDetectPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new OcrDetectPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * The fields are written in a fixed order, so if a Provider throws, the earlier fields stay set
   * and the later ones keep their prior values.
   */
  @Override
  public void injectMembers(OcrDetectPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Overwrites any value already in the field, and a null argument is stored as is; the same holds
   * for the three setters below.
   */
  public static void injectRxErrorHandler(OcrDetectPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  /**
   * Also used by OcrDetectPresenterFactory right after construction.
   */
  public static void injectApplication(OcrDetectPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(OcrDetectPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Last of the four assignments in both injectMembers and the factory.
   */
  public static void injectAppManager(OcrDetectPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
