/*
 * Fills the four framework fields of an existing SchemePresenter: the error handler, application,
 * image loader and app manager. A caller builds the injector through create or the constructor,
 * passing one provider per field, and then calls injectMembers on each presenter. injectMembers
 * pulls one value from each provider and passes it to the matching static setter, always in the
 * order error handler, application, image loader, app manager. The static setters also work alone,
 * so other code can fill a presenter it built itself without holding any providers.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SchemePresenterMembersInjector implements MembersInjector<SchemePresenter> {
  /**
   * Kept for the life of this injector. get is called on each of these once per injectMembers
   * call, so each injection receives whatever the provider returns at that moment.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public SchemePresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<SchemePresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SchemePresenterMembersInjector(
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(SchemePresenter instance) {
    // A null instance throws NullPointerException in the first setter, so no field gets set. A
    // null value from a provider is stored unchanged, because none of the setters checks its
    // argument.
    setRxErrorHandler(instance, rxErrorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }

  /**
   * Injects the errorHandler into the mErrorHandler of Presenter.
   */
  public static void setRxErrorHandler(SchemePresenter instance, RxErrorHandler errorHandler) {
    // The field is assigned directly, so it must be reachable from this package, and any earlier
    // value is overwritten.
    instance.mErrorHandler = errorHandler;
  }

  /**
   * Injects the application into the mApplication of Presenter.
   */
  public static void setApplication(SchemePresenter instance, Application application) {
    instance.mApplication = application;
  }

  /**
   * Injects the imageLoader into the mImageLoader of Presenter.
   */
  public static void setImageLoader(SchemePresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  /**
   * Injects the appManager into the mAppManager of Presenter.
   */
  public static void setAppManager(SchemePresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

}
