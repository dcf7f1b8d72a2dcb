package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.mvp.contract.AuthContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a brand-new AuthPresenter on every get() and caches nothing. Whether callers share one
 * instance depends on how whatever wraps this factory is scoped.
 */
public final class AuthPresenter_Factory implements Factory<AuthPresenter> {
  private final Provider<AuthContract.AuthModel> model;
  private final Provider<AuthContract.AuthView> view;
  private final Provider<RxErrorHandler> errorHandler;
  private final Provider<Application> application;
  private final Provider<ImageLoader> imageLoader;
  private final Provider<AppManager> appManager;

  public AuthPresenter_Factory(
      Provider<AuthContract.AuthModel> model,
      Provider<AuthContract.AuthView> view,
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
  public AuthPresenter get() {
    return providePresenter(model, view, errorHandler, application, imageLoader, appManager);
  }

  public static AuthPresenter providePresenter(
      Provider<AuthContract.AuthModel> modelProvider,
      Provider<AuthContract.AuthView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Model and view arrive through the constructor, and the other four fields are assigned only
    // after it returns. So nothing in the constructor can rely on this code having set them yet.
    AuthPresenter instance =
        new AuthPresenter(modelProvider.get(), viewProvider.get());
    // Providers are asked in a fixed order: model, view, then these four. If one throws, the
    // half-built presenter is dropped.
    AuthPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AuthPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    AuthPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AuthPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static AuthPresenter_Factory create(
      Provider<AuthContract.AuthModel> model,
      Provider<AuthContract.AuthView> view,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    return new AuthPresenter_Factory(model, view, errorHandler, application, imageLoader, appManager);
  }

  /**
   * No field injection happens here. The error handler, application, imageLoader and appManager
   * stay unset until injectMembers is called on the result.
   */
  public static AuthPresenter newPresenter(
      AuthContract.AuthModel model, AuthContract.AuthView view) {
    return new AuthPresenter(model, view);
  }
}
