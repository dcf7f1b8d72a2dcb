package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.mvp.contract.HomeContract.HomeModel2;
import com.privilio.yza.easytotravel.mvp.contract.HomeContract.HomeView;
import com.jess.arms.c.d;
import com.jess.arms.http.imageloader.c_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This class is a Factory to instantiate HomePresenter.
 *
 */
public final class HomePresenterFactory implements Factory<HomePresenter> {
  /**
   * These hold providers, not values. Dependencies are fetched only when get() runs, and fetched
   * again on each call.
   */
  private final Provider<HomeModel2> modelProvider;

  private final Provider<HomeView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> imageLoaderProvider;

  private final Provider<d> extraProvider;

  public HomePresenterFactory(
      Provider<HomeModel2> modelProvider,
      Provider<HomeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<d> extraProvider) {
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
      Provider<HomeModel2> modelProvider,
      Provider<HomeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<d> extraProvider) {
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
  public static HomePresenterFactory create(
      Provider<HomeModel2> modelProvider,
      Provider<HomeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<d> extraProvider) {
    return new HomePresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, extraProvider);
  }

  /**
   * Skips field injection. errorHandler, application, imageLoader and appManager are not set by
   * this method.
   */
  public static HomePresenter newInstance(HomeModel2 model, HomeView view) {
    return new HomePresenter(model, view);
  }
}
