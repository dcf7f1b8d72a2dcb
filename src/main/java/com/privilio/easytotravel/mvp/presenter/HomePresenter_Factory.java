package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.mvp.contract.HomeContract;
import com.privilio.yza.easytotravel.mvp.contract.HomeContract.HomeView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This class is a Factory to instantiate HomePresenter.
 *
 */
public final class HomePresenter_Factory implements Factory<HomePresenter> {
  /**
   * These hold providers, not values. Dependencies are fetched only when get() runs, and fetched
   * again on each call.
   */
  private final Provider<HomeContract.Model> modelProvider;

  private final Provider<HomeView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> extraProvider;

  public HomePresenter_Factory(
      Provider<HomeContract.Model> modelProvider,
      Provider<HomeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> extraProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.extraProvider = extraProvider;
  }

  /**
   * A fresh HomePresenter is created on each call. Nothing is cached here.
   */
  @Override
  public HomePresenter get() {
    return provideInstance(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, extraProvider);
  }

  /**
   * Model and view go to the constructor. The four fields are assigned only after it returns, so
   * the constructor must not use them. An exception from any provider leaves no instance returned.
   */
  public static HomePresenter provideInstance(
      Provider<HomeContract.Model> modelProvider,
      Provider<HomeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> extraProvider) {
    HomePresenter instance = new HomePresenter(modelProvider.get(), viewProvider.get());
    HomePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    HomePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    HomePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    HomePresenterMembersInjector.injectExtra(instance, extraProvider.get());
    return instance;
  }

  /**
   * No provider is touched here. They are only stored for later get() calls.
   */
  public static HomePresenter_Factory create(
      Provider<HomeContract.Model> modelProvider,
      Provider<HomeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> extraProvider) {
    return new HomePresenter_Factory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, extraProvider);
  }

  /**
   * Skips field injection. errorHandler, application, imageLoader and appManager are not set by
   * this method.
   */
  public static HomePresenter newInstance(HomeContract.Model model, HomeView view) {
    return new HomePresenter(model, view);
  }
}
