/*
 * Sets the error handler, application, image loader and app manager on a CollectionPresenter that
 * already exists. Providers are stored at construction and queried only inside injectMembers,
 * which forwards each value to a public static method doing one field assignment.
 * CollectionPresenterFactory.create reuses those static methods, so field injection has one
 * implementation for both paths.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

public final class CollectionPresenterMembersInjector implements dagger.MembersInjector<CollectionPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  /**
   * Holding providers instead of values delays each dependency until injection time.
   */
  public CollectionPresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.rxErrorHandler = rxErrorHandlerProvider;
    this.application = applicationProvider;
    this.imageLoader = imageLoaderProvider;
    this.appManager = appManagerProvider;
  }

  public static dagger.MembersInjector<CollectionPresenter> create(Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new CollectionPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(CollectionPresenter instance) {
    // Calling injectMembers twice on the same presenter replaces all four fields with whatever the
    // providers return the second time.
    injectRxErrorHandler(instance, rxErrorHandler.get());
    injectApplication(instance, application.get());
    injectImageLoader(instance, imageLoader.get());
    injectAppManager(instance, appManager.get());
  }

  /**
   * No null check: a null handler is stored as given.
   */
  public static void injectRxErrorHandler(CollectionPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(CollectionPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(CollectionPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Last of the four writes in both injectMembers and the factory's create.
   */
  public static void injectAppManager(CollectionPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
