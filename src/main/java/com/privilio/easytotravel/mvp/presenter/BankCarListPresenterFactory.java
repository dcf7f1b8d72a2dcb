/*
 * Builds a fully wired BankCarListPresenter on every call to get(). The presenter is first
 * constructed from a GuideModel and a GuideView taken from their providers. Its four framework
 * fields are then set through the static setters of BankCarListPresenterMembersInjector, so
 * constructor injection always comes before field injection. The constructor and create() only
 * store the six providers; no value is fetched until get() runs, and each call creates a new
 * presenter rather than reusing one.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.mvp.contract.GuideContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BankCarListPresenterFactory implements Factory<BankCarListPresenter> {
  private final Provider<GuideContract.GuideModel> model;
  private final Provider<GuideContract.GuideView> view;
  private final Provider<RxErrorHandler> errorHandler;
  private final Provider<Application> application;
  private final Provider<ImageLoader> imageLoader;
  private final Provider<AppManager> appManager;

  public BankCarListPresenterFactory(
      Provider<GuideContract.GuideModel> model,
      Provider<GuideContract.GuideView> view,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    this.model = model;
    this.view = view;
    this.errorHandler = errorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  @Override
  public BankCarListPresenter get() {
    // Delegates to the static builder, so this instance and callers holding their own providers
    // share one assembly path. Whether two calls share dependencies depends only on what the
    // providers return.
    return providePresenter(model, view, errorHandler, application, imageLoader, appManager);
  }

  public static BankCarListPresenter providePresenter(
      Provider<GuideContract.GuideModel> modelProvider,
      Provider<GuideContract.GuideView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The constructor runs before any of the four fields is assigned. Code in
    // BankCarListPresenter's constructor therefore cannot rely on mErrorHandler, mApplication,
    // mImageLoader or mAppManager being set.
    BankCarListPresenter instance =
        new BankCarListPresenter(modelProvider.get(), viewProvider.get());
    BankCarListPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BankCarListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    BankCarListPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BankCarListPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static BankCarListPresenterFactory create(
      Provider<GuideContract.GuideModel> model,
      Provider<GuideContract.GuideView> view,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    return new BankCarListPresenterFactory(model, view, errorHandler, application, imageLoader, appManager);
  }

  /**
   * Only calls the constructor and leaves the four framework fields untouched. A caller using it
   * must set them itself, for example through the members injector's static setters.
   */
  public static BankCarListPresenter newPresenter(
      GuideContract.GuideModel model, GuideContract.GuideView view) {
    return new BankCarListPresenter(model, view);
  }
}
