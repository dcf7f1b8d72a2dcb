/*
 * Fills the dependency fields of a LiveDetectPresenter from four Dagger providers: the constructor
 * or create stores them, and injectMembers pulls one value from each and passes it to a matching
 * static setter. The providers are final and are the only state, so one injector can serve many
 * presenters. The fields are written directly, so they must be visible from this package.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

public final class LiveDetectPresenterMembersInjector implements MembersInjector<LiveDetectPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public LiveDetectPresenterMembersInjector(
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
   * Same effect as the constructor, but the result is typed as the MembersInjector interface.
   */
  public static MembersInjector<LiveDetectPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new LiveDetectPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Calls get() on every run, so whether presenters share an object depends on each provider's
   * binding. With a null instance, the first provider is still queried before the write throws.
   */
  @Override
  public void injectMembers(LiveDetectPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Usable without an injector; stores the value as given, null included, replacing any earlier
   * one.
   */
  public static void injectRxErrorHandler(LiveDetectPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(LiveDetectPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(LiveDetectPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(LiveDetectPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
