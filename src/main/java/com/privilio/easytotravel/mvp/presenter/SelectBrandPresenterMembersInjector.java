/*
 * Sets the four framework fields on a SelectBrandPresenter that already exists: the error handler,
 * application, image loader and app manager. create or the constructor takes one provider per
 * field. injectMembers asks each provider for one value and gives it to the matching static
 * setter, in the order error handler, application, image loader, app manager. The same static
 * setters are called directly by SelectBrandPresenterFactory after it constructs a presenter, so
 * both routes assign the fields identically.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectBrandPresenterMembersInjector implements MembersInjector<SelectBrandPresenter> {
  /**
   * Fixed for the injector's lifetime. Each injectMembers call queries every provider afresh.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public SelectBrandPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<SelectBrandPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SelectBrandPresenterMembersInjector(
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(SelectBrandPresenter instance) {
    // If instance is null, this first setter throws NullPointerException and nothing gets
    // assigned. A null provider value is written as is.
    setRxErrorHandler(instance, rxErrorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }

  /**
   * Injects the errorHandler into the mErrorHandler of Presenter.
   */
  public static void setRxErrorHandler(SelectBrandPresenter instance, RxErrorHandler errorHandler) {
    // The assignment goes straight to the presenter's field and replaces whatever it held before.
    // That field must be accessible from this package.
    instance.mErrorHandler = errorHandler;
  }

  /**
   * Injects the application into the mApplication of Presenter.
   */
  public static void setApplication(SelectBrandPresenter instance, Application application) {
    instance.mApplication = application;
  }

  /**
   * Injects the imageLoader into the mImageLoader of Presenter.
   */
  public static void setImageLoader(SelectBrandPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  /**
   * Injects the appManager into the mAppManager of Presenter.
   */
  public static void setAppManager(SelectBrandPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

}
