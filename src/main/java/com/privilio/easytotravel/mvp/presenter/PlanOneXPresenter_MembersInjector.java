/*
 * Sets four framework fields on a PlanOneXPresenter that already exists. injectMembers resolves
 * each stored provider once and hands the value to a static inject method that writes exactly one
 * field. Code that constructs the presenter directly can reuse those static methods after the
 * constructor returns and get the same result.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills the injected fields on an already-built PlanOneXPresenter, asking each provider once per call.
 */
public final class PlanOneXPresenter_MembersInjector implements MembersInjector<PlanOneXPresenter> {
  /**
   * Held as given; none of these is asked for a value until injectMembers runs.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public PlanOneXPresenter_MembersInjector(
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
   * Only wraps the four providers and validates none of them, so a null shows up only when
   * injectMembers calls get().
   */
  public static MembersInjector<PlanOneXPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PlanOneXPresenter_MembersInjector(
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  @Override
  public void injectMembers(PlanOneXPresenter instance) {
    // Order is error handler, application, image loader, app manager. A provider that throws
    // leaves the earlier fields set and the later ones untouched.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * A bare assignment with no null check, which needs package access to the presenter field. The
   * other three inject methods work the same way.
   */
  public static void injectErrorHandler(PlanOneXPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(PlanOneXPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(PlanOneXPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(PlanOneXPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
