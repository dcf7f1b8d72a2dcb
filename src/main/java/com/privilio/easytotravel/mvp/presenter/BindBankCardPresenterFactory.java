/*
 * Assembles a BindBankCardPresenter from a WalletModel, a WalletView and four framework services.
 * providePresenter constructs the presenter with the resolved model and view. It then passes the
 * error handler, Application, image loader and AppManager to
 * BindBankCardPresenterMembersInjector's static setters. The factory stores providers only, so
 * each get() resolves them anew and returns a new presenter; nothing is shared across calls unless
 * the providers share it.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.mvp.contract.WalletContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BindBankCardPresenterFactory implements Factory<BindBankCardPresenter> {
  private final Provider<WalletContract.WalletModel> model;
  private final Provider<WalletContract.WalletView> view;
  private final Provider<RxErrorHandler> errorHandler;
  private final Provider<Application> application;
  private final Provider<ImageLoader> imageLoader;
  private final Provider<AppManager> appManager;

  public BindBankCardPresenterFactory(
      Provider<WalletContract.WalletModel> model,
      Provider<WalletContract.WalletView> view,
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
  public BindBankCardPresenter get() {
    // Funnels through the static builder. This instance and any code holding its own providers
    // therefore build the presenter the same way.
    return providePresenter(model, view, errorHandler, application, imageLoader, appManager);
  }

  public static BindBankCardPresenter providePresenter(
      Provider<WalletContract.WalletModel> modelProvider,
      Provider<WalletContract.WalletView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Construction comes first and field assignment after, so BindBankCardPresenter's constructor
    // sees none of the four framework fields set. Anything needing them must run later.
    BindBankCardPresenter instance =
        new BindBankCardPresenter(modelProvider.get(), viewProvider.get());
    BindBankCardPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BindBankCardPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    BindBankCardPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BindBankCardPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static BindBankCardPresenterFactory create(
      Provider<WalletContract.WalletModel> model,
      Provider<WalletContract.WalletView> view,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    return new BindBankCardPresenterFactory(model, view, errorHandler, application, imageLoader, appManager);
  }

  /**
   * Skips field injection entirely. The returned presenter's four framework fields are not set by
   * this method and must be filled before use.
   */
  public static BindBankCardPresenter newPresenter(
      WalletContract.WalletModel model, WalletContract.WalletView view) {
    return new BindBankCardPresenter(model, view);
  }
}
