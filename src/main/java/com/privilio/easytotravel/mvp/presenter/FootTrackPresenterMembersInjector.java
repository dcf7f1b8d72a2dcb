/*
 * Fills the error handler, Application, image loader and AppManager fields of an already
 * constructed FootTrackPresenter. The injector keeps one Provider per field. injectMembers fetches
 * a value from each provider and passes it to a static setter that assigns the field. The setters
 * also work without an injector instance when the values are already at hand.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FootTrackPresenterMembersInjector implements MembersInjector<FootTrackPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> extraProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers is called.
   */
  public FootTrackPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> extraProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.extraProvider = extraProvider;
  }

  /**
   * Same effect as the constructor. No provider is touched here.
   */
  public static MembersInjector<FootTrackPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> extraProvider) {
    return new FootTrackPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, extraProvider);
  }

  /**
   * Assignment runs in a fixed order: error handler, application, image loader, app manager. An
   * exception from one provider's get stops injection there, leaving later fields unset and
   * earlier ones already assigned.
   */
  @Override
  public void injectMembers(FootTrackPresenter instance) {
    // Every call asks the provider afresh, so repeated injection of one presenter may replace
    // fields with other objects, depending on what the provider returns each time.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectExtra(instance, extraProvider.get());
  }

  /**
   * Static access lets FootTrackPresenter_Factory reuse these setters. The target fields therefore
   * must stay accessible within this package.
   */
  public static void injectErrorHandler(FootTrackPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(FootTrackPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(FootTrackPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Writes the appManager field even though the method is named injectExtra; a null argument is
   * stored as is.
   */
  public static void injectExtra(FootTrackPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
