/*
 * Fills the error handler, Application, image loader and AppManager fields of an IDCardPresenter
 * after it has been constructed. Each field has its own Provider. injectMembers asks every
 * provider for one value and routes it through the matching static setter. Until injection runs,
 * those four fields are not set by this class, so the presenter cannot use them in its
 * constructor.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IDCardPresenterMembersInjector implements MembersInjector<IDCardPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> extraProvider;

  /**
   * Only records the providers; resolution is deferred to injectMembers.
   */
  public IDCardPresenterMembersInjector(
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
   * Mirrors the constructor and likewise resolves nothing.
   */
  public static MembersInjector<IDCardPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> extraProvider) {
    return new IDCardPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, extraProvider);
  }

  /**
   * Order is error handler, application, image loader, app manager. A provider that throws halts
   * injection midway, with earlier fields written and later ones untouched.
   */
  @Override
  public void injectMembers(IDCardPresenter instance) {
    // Each call fetches new values from the providers, so injecting the same presenter again may
    // swap in different objects, depending on the providers.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectExtra(instance, extraProvider.get());
  }

  /**
   * These setters are static so IDCardPresenter_Factory can use them without an injector instance.
   * They assign the fields directly, so the fields must stay visible within this package.
   */
  public static void injectErrorHandler(IDCardPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(IDCardPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(IDCardPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Assigns the appManager field; the name injectExtra does not match the field it writes.
   */
  public static void injectExtra(IDCardPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
