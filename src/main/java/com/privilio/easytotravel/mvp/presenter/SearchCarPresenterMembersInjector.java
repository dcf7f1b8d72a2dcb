/*
 * Fills the four framework fields of an already constructed SearchCarPresenter: the error handler,
 * application, image loader and app manager. create or the constructor stores one provider per
 * field. injectMembers then reads each provider once and passes the value to the matching static
 * setter, in the fixed order error handler, application, image loader, app manager.
 * SearchCarPresenterFactory calls the same static setters directly after it constructs a
 * presenter, so both paths write the fields the same way.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchCarPresenterMembersInjector implements MembersInjector<SearchCarPresenter> {
  /**
   * Providers stay fixed once the injector is built. Each one is queried again on every
   * injectMembers call.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public SearchCarPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<SearchCarPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SearchCarPresenterMembersInjector(
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(SearchCarPresenter instance) {
    // A null instance fails with NullPointerException at this first setter, before any field is
    // written. Null values from providers are stored without a check.
    setRxErrorHandler(instance, rxErrorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }

  /**
   * Injects the errorHandler into the mErrorHandler of Presenter.
   */
  public static void setRxErrorHandler(SearchCarPresenter instance, RxErrorHandler errorHandler) {
    // This is a plain field write that overwrites any earlier handler. The field must be visible
    // from this package for the assignment to compile.
    instance.mErrorHandler = errorHandler;
  }

  /**
   * Injects the application into the mApplication of Presenter.
   */
  public static void setApplication(SearchCarPresenter instance, Application application) {
    instance.mApplication = application;
  }

  /**
   * Injects the imageLoader into the mImageLoader of Presenter.
   */
  public static void setImageLoader(SearchCarPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  /**
   * Injects the appManager into the mAppManager of Presenter.
   */
  public static void setAppManager(SearchCarPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

}
