/*
 * Fills four collaborator fields on an ApplyStorePresenter that has already been constructed. The
 * injector stores one provider per field. injectMembers pulls a value from each provider and
 * passes it to the static setter for that field, and the same setters can be called directly with
 * values already in hand.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyStorePresenterMembersInjector implements MembersInjector<ApplyStorePresenter> {
  /**
   * Nothing is read from these providers until injectMembers runs, so a single injector can serve
   * many presenters.
   */
  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  public ApplyStorePresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application, Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  /**
   * Same as the constructor. No caching happens, so each call creates a separate injector.
   */
  public static MembersInjector<ApplyStorePresenter> create(Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application, Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    return new ApplyStorePresenterMembersInjector(rxErrorHandler, application, imageLoader, appManager);
  }

  @Override
  public void injectMembers(ApplyStorePresenter instance) {
    // Values are fetched and written one field at a time in this order. An exception from any
    // get() leaves the earlier fields set and the later ones unchanged.
    injectRxErrorHandler(instance, rxErrorHandler.get());
    injectApplication(instance, application.get());
    injectImageLoader(instance, imageLoader.get());
    injectAppManager(instance, appManager.get());
  }

  public static void injectRxErrorHandler(ApplyStorePresenter instance,
      RxErrorHandler rxErrorHandler) {
    // Direct field write with no check. A null instance throws NullPointerException, and an
    // earlier value in the field is replaced.
    instance.mErrorHandler = rxErrorHandler;
  }

  public static void injectApplication(ApplyStorePresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(ApplyStorePresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(ApplyStorePresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
