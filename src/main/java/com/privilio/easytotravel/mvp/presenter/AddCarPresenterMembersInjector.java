/*
 * Sets four collaborator fields (error handler, application, image loader, app manager) on an
 * AddCarPresenter that already exists. injectMembers reads one value from each stored provider and
 * passes it to the matching static inject method. Callers that already hold plain values can call
 * those static methods directly.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddCarPresenterMembersInjector implements MembersInjector<AddCarPresenter> {
  /**
   * Providers are only stored here and are not read until injectMembers runs, so building the
   * injector fetches nothing.
   */
  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  public AddCarPresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application, Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  /**
   * Does the same as the constructor. The injector keeps no other state, so each call returns an
   * independent injector.
   */
  public static MembersInjector<AddCarPresenter> create(Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application, Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    return new AddCarPresenterMembersInjector(rxErrorHandler, application, imageLoader, appManager);
  }

  @Override
  public void injectMembers(AddCarPresenter instance) {
    // Each provider is asked once per call, in this fixed order. If one get() throws, the fields
    // written before it keep their new values and the rest are left as they were.
    injectRxErrorHandler(instance, rxErrorHandler.get());
    injectApplication(instance, application.get());
    injectImageLoader(instance, imageLoader.get());
    injectAppManager(instance, appManager.get());
  }

  public static void injectRxErrorHandler(AddCarPresenter instance, RxErrorHandler rxErrorHandler) {
    // Writes directly into the presenter's field. A null instance throws NullPointerException
    // here.
    instance.mErrorHandler = rxErrorHandler;
  }

  public static void injectApplication(AddCarPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(AddCarPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(AddCarPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
