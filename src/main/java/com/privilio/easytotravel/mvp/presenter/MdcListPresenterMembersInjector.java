/*
 * Fills the four dependency fields of an MdcListPresenter: injectMembers reads the providers kept
 * by the constructor or create, one get() per field, and passes each value through its static
 * setter. Only the final providers are held, so one injector can serve any number of presenters.
 * The setters write the fields directly, so those fields must be visible from this package.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

public final class MdcListPresenterMembersInjector implements MembersInjector<MdcListPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Providers are stored unchecked; a null provider shows up as a NullPointerException when
   * injectMembers calls its get().
   */
  public MdcListPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<MdcListPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MdcListPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Fields are set in a fixed order, error handler first and app manager last. A fresh get() per
   * call means any sharing comes from the provider's own binding.
   */
  @Override
  public void injectMembers(MdcListPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectRxErrorHandler(MdcListPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(MdcListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MdcListPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Each static setter overwrites the field with whatever it is given, null included, and needs no
   * injector.
   */
  public static void injectAppManager(MdcListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
