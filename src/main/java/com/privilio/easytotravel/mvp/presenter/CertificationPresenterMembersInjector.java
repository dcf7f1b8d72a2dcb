/*
 * Sets four framework objects on an already constructed CertificationPresenter by assigning its
 * fields directly. The constructor only keeps one Provider per dependency. injectMembers asks each
 * provider for a value at call time and passes it to the matching static inject method, in the
 * order error handler, application, image loader, app manager. Code that already holds the values
 * can call the static methods on their own.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

public final class CertificationPresenterMembersInjector implements dagger.MembersInjector<CertificationPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  /**
   * Only keeps the providers; nothing is fetched until injectMembers runs.
   */
  public CertificationPresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.rxErrorHandler = rxErrorHandlerProvider;
    this.application = applicationProvider;
    this.imageLoader = imageLoaderProvider;
    this.appManager = appManagerProvider;
  }

  public static dagger.MembersInjector<CertificationPresenter> create(Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new CertificationPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(CertificationPresenter instance) {
    // get() is called again on every injectMembers call, so whether presenters share one object
    // depends on each provider's scope. If a get() throws, the fields after it stay unset.
    injectRxErrorHandler(instance, rxErrorHandler.get());
    injectApplication(instance, application.get());
    injectImageLoader(instance, imageLoader.get());
    injectAppManager(instance, appManager.get());
  }

  public static void injectRxErrorHandler(CertificationPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(CertificationPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(CertificationPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CertificationPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
