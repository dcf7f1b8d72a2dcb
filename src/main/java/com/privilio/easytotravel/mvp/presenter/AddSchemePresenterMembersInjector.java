/*
 * Puts an error handler, the application, an image loader and an app manager into an existing
 * AddSchemePresenter. Instances use four stored providers through injectMembers.
 * AddSchemePresenterFactory calls the static setters directly right after it constructs a
 * presenter, so both paths write the same fields in the same way.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddSchemePresenterMembersInjector implements MembersInjector<AddSchemePresenter> {
  /**
   * Kept as providers so that each injectMembers call fetches fresh values instead of reusing
   * values captured when the injector was built.
   */
  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  public AddSchemePresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application, Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  /**
   * Static alternative to the constructor that adds no behaviour of its own.
   */
  public static MembersInjector<AddSchemePresenter> create(Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application, Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    return new AddSchemePresenterMembersInjector(rxErrorHandler, application, imageLoader, appManager);
  }

  @Override
  public void injectMembers(AddSchemePresenter instance) {
    // Reads the providers one at a time in field order. A failing get() stops the sequence with
    // the earlier fields already set.
    injectRxErrorHandler(instance, rxErrorHandler.get());
    injectApplication(instance, application.get());
    injectImageLoader(instance, imageLoader.get());
    injectAppManager(instance, appManager.get());
  }

  public static void injectRxErrorHandler(AddSchemePresenter instance,
      RxErrorHandler rxErrorHandler) {
    // Assigns the presenter's field directly, so the field must be reachable from this package. A
    // null instance throws NullPointerException.
    instance.mErrorHandler = rxErrorHandler;
  }

  public static void injectApplication(AddSchemePresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(AddSchemePresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(AddSchemePresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
