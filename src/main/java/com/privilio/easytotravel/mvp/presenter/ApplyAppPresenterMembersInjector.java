/*
 * Completes an ApplyAppPresenter after it has been constructed by assigning four collaborators:
 * error handler, application, image loader and app manager. Each static inject method sets exactly
 * one field. injectMembers gets one value from each of the four stored providers and calls those
 * methods in a fixed order.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyAppPresenterMembersInjector implements MembersInjector<ApplyAppPresenter> {
  /**
   * The four providers are saved untouched and are only queried when injectMembers runs.
   */
  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  public ApplyAppPresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application, Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  /**
   * Returns a new injector on every call, with the same result as the constructor.
   */
  public static MembersInjector<ApplyAppPresenter> create(Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application, Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    return new ApplyAppPresenterMembersInjector(rxErrorHandler, application, imageLoader, appManager);
  }

  @Override
  public void injectMembers(ApplyAppPresenter instance) {
    // Each provider's get() runs once per call. If one throws, the fields assigned before it stay
    // set and later fields are not touched.
    injectRxErrorHandler(instance, rxErrorHandler.get());
    injectApplication(instance, application.get());
    injectImageLoader(instance, imageLoader.get());
    injectAppManager(instance, appManager.get());
  }

  public static void injectRxErrorHandler(ApplyAppPresenter instance,
      RxErrorHandler rxErrorHandler) {
    // Overwrites any value already in the field. Passing a null instance throws
    // NullPointerException.
    instance.mErrorHandler = rxErrorHandler;
  }

  public static void injectApplication(ApplyAppPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(ApplyAppPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(ApplyAppPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
