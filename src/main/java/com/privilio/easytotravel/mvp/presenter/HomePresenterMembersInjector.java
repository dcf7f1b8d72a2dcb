/*
 * Injects four framework fields into a HomePresenter that already exists: an error handler, the
 * Application, an image loader and an AppManager. One Provider per field is kept. injectMembers
 * resolves each provider once and forwards the value to a static setter that assigns the field
 * directly. Because injection happens after construction, the presenter's constructor sees none of
 * these fields set.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenterMembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> extraProvider;

  /**
   * Keeps the providers; no value is requested until injectMembers runs.
   */
  public HomePresenterMembersInjector(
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
   * Equivalent to the constructor and, like it, calls no provider.
   */
  public static MembersInjector<HomePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> extraProvider) {
    return new HomePresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, extraProvider);
  }

  /**
   * Fields are filled in a fixed order. If a provider's get throws, the fields before it are set
   * and the rest keep their prior values.
   */
  @Override
  public void injectMembers(HomePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectExtra(instance, extraProvider.get());
  }

  /**
   * Assigns without any null check; the target field needs package-level visibility or wider.
   */
  public static void injectErrorHandler(HomePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(HomePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(HomePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Stores into appManager, despite the method and provider being named extra.
   */
  public static void injectExtra(HomePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
