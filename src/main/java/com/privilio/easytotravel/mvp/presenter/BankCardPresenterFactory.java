/*
 * Produces a BankCardPresenter wired from a RouteModel, a RouteView and four framework services.
 * get() defers to providePresenter, which calls the two-argument constructor with freshly resolved
 * model and view. It then assigns the remaining fields using BankCardPresenterMembersInjector's
 * static setters. The factory keeps only the providers, so every get() yields a separate presenter
 * and resolves all six providers again.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.mvp.contract.RouteContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BankCardPresenterFactory implements Factory<BankCardPresenter> {
  private final Provider<RouteContract.RouteModel> model;
  private final Provider<RouteContract.RouteView> view;
  private final Provider<RxErrorHandler> errorHandler;
  private final Provider<Application> application;
  private final Provider<ImageLoader> imageLoader;
  private final Provider<AppManager> appManager;

  public BankCardPresenterFactory(
      Provider<RouteContract.RouteModel> model,
      Provider<RouteContract.RouteView> view,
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
  public BankCardPresenter get() {
    // Two calls return two distinct presenters. Any sharing of model, view or services between
    // them comes only from the providers themselves.
    return providePresenter(model, view, errorHandler, application, imageLoader, appManager);
  }

  public static BankCardPresenter providePresenter(
      Provider<RouteContract.RouteModel> modelProvider,
      Provider<RouteContract.RouteView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Model and view go through the constructor; the error handler, Application, image loader and
    // AppManager are only assigned afterwards. Logic in the constructor must not use those four
    // fields.
    BankCardPresenter instance =
        new BankCardPresenter(modelProvider.get(), viewProvider.get());
    BankCardPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BankCardPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    BankCardPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BankCardPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static BankCardPresenterFactory create(
      Provider<RouteContract.RouteModel> model,
      Provider<RouteContract.RouteView> view,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    return new BankCardPresenterFactory(model, view, errorHandler, application, imageLoader, appManager);
  }

  /**
   * Builds the presenter from ready-made model and view without setting the four framework fields.
   * Use providePresenter or the members injector when those fields are needed.
   */
  public static BankCardPresenter newPresenter(
      RouteContract.RouteModel model, RouteContract.RouteView view) {
    return new BankCardPresenter(model, view);
  }
}
