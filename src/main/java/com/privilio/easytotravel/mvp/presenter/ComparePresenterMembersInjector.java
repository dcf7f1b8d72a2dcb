/*
 * Assigns four framework dependencies to fields of a ComparePresenter constructed elsewhere. The
 * injector holds providers, and injectMembers resolves them one by one in a fixed order, passing
 * each result to a static method that performs the field write. ComparePresenterFactory.create
 * calls these static methods directly without creating an injector.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

public final class ComparePresenterMembersInjector implements dagger.MembersInjector<ComparePresenter> {
  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  /**
   * Nothing is resolved here; a provider that fails only surfaces when injectMembers runs.
   */
  public ComparePresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.rxErrorHandler = rxErrorHandlerProvider;
    this.application = applicationProvider;
    this.imageLoader = imageLoaderProvider;
    this.appManager = appManagerProvider;
  }

  /**
   * Returns a fresh injector on each call.
   */
  public static dagger.MembersInjector<ComparePresenter> create(Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new ComparePresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(ComparePresenter instance) {
    // The order is error handler, application, image loader, app manager; a throwing provider
    // leaves the later fields unset.
    injectRxErrorHandler(instance, rxErrorHandler.get());
    injectApplication(instance, application.get());
    injectImageLoader(instance, imageLoader.get());
    injectAppManager(instance, appManager.get());
  }

  public static void injectRxErrorHandler(ComparePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ComparePresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * The field is overwritten even if already set; null passes through unchecked.
   */
  public static void injectImageLoader(ComparePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ComparePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
