/*
 * Completes a ConfirmPhotoPresenter by writing four fields from providers captured in the
 * constructor. injectMembers calls get() on each provider and hands the value to a static setter.
 * ConfirmPhotoPresenterFactory.create uses the same setters after constructing the presenter, so
 * both routes end with the same four fields filled in the same order.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

public final class ConfirmPhotoPresenterMembersInjector implements dagger.MembersInjector<ConfirmPhotoPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  /**
   * Keeps providers rather than values, so each injection can receive whatever the provider
   * returns at that moment.
   */
  public ConfirmPhotoPresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.rxErrorHandler = rxErrorHandlerProvider;
    this.application = applicationProvider;
    this.imageLoader = imageLoaderProvider;
    this.appManager = appManagerProvider;
  }

  /**
   * Static equivalent of the constructor; returns the injector through the MembersInjector
   * interface.
   */
  public static dagger.MembersInjector<ConfirmPhotoPresenter> create(Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new ConfirmPhotoPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(ConfirmPhotoPresenter instance) {
    // Runs the four setters in a fixed order; a provider that throws leaves the later fields
    // unchanged.
    injectRxErrorHandler(instance, rxErrorHandler.get());
    injectApplication(instance, application.get());
    injectImageLoader(instance, imageLoader.get());
    injectAppManager(instance, appManager.get());
  }

  /**
   * Writes the field without checks, so a null handler is stored as it is.
   */
  public static void injectRxErrorHandler(ConfirmPhotoPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ConfirmPhotoPresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * The parameter type is ImageLoader, so a presenter field of another type
   * breaks this assignment.
   */
  public static void injectImageLoader(ConfirmPhotoPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ConfirmPhotoPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
