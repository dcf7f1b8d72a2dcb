/*
 * Fills the four framework fields of an already constructed ShowTagPresenter: the error handler,
 * application, image loader and app manager. One provider per field is passed to create or the
 * constructor. injectMembers takes a value from each provider and hands it to the matching static
 * setter, in the order error handler, application, image loader, app manager.
 * ShowTagPresenterFactory calls the same setters after constructing a presenter, so both paths
 * write the fields the same way.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShowTagPresenterMembersInjector implements MembersInjector<ShowTagPresenter> {
  /**
   * Unchanged after construction. Every injectMembers call queries each provider once more.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public ShowTagPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<ShowTagPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ShowTagPresenterMembersInjector(
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(ShowTagPresenter instance) {
    // With a null instance, this first setter throws NullPointerException before anything is
    // assigned. Null results from providers are stored unchecked.
    setRxErrorHandler(instance, rxErrorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }

  /**
   * Injects the errorHandler into the mErrorHandler of Presenter.
   */
  public static void setRxErrorHandler(ShowTagPresenter instance, RxErrorHandler errorHandler) {
    // This is a direct field write that discards any previous handler. The field must be visible
    // from this package.
    instance.mErrorHandler = errorHandler;
  }

  /**
   * Injects the application into the mApplication of Presenter.
   */
  public static void setApplication(ShowTagPresenter instance, Application application) {
    instance.mApplication = application;
  }

  /**
   * Injects the imageLoader into the mImageLoader of Presenter.
   */
  public static void setImageLoader(ShowTagPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  /**
   * Injects the appManager into the mAppManager of Presenter.
   */
  public static void setAppManager(ShowTagPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

}
