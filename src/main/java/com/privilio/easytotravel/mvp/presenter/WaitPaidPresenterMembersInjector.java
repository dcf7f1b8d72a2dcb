/*
 * Writes four collaborators into an existing WaitPaidPresenter. The injector keeps one provider
 * per field, and injectMembers turns each provider into a value and passes it to the matching
 * static setter. WaitPaidPresenterFactory calls those setters directly after construction, so the
 * presenter is wired the same way on both paths.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WaitPaidPresenterMembersInjector implements MembersInjector<WaitPaidPresenter> {
  /**
   * These providers are read only inside injectMembers, once per field per call.
   */
  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  public WaitPaidPresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application, Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  /**
   * Equivalent to calling the constructor. Nothing is shared between the injectors it returns.
   */
  public static MembersInjector<WaitPaidPresenter> create(Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application, Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    return new WaitPaidPresenterMembersInjector(rxErrorHandler, application, imageLoader, appManager);
  }

  @Override
  public void injectMembers(WaitPaidPresenter instance) {
    // Fields are written in this order. If one provider throws, the earlier fields keep their new
    // values and the later ones keep their old ones.
    injectRxErrorHandler(instance, rxErrorHandler.get());
    injectApplication(instance, application.get());
    injectImageLoader(instance, imageLoader.get());
    injectAppManager(instance, appManager.get());
  }

  public static void injectRxErrorHandler(WaitPaidPresenter instance,
      RxErrorHandler rxErrorHandler) {
    // Assigns the field without any check. A null instance throws NullPointerException and any
    // previous value is overwritten.
    instance.mErrorHandler = rxErrorHandler;
  }

  public static void injectApplication(WaitPaidPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(WaitPaidPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(WaitPaidPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
