package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.mvp.contract.FootTrackContract;
import com.privilio.yza.easytotravel.mvp.contract.FootTrackContract.FootTrackView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This class is a Factory to instantiate FootTrackPresenter.
 *
 */
public final class FootTrackPresenter_Factory implements Factory<FootTrackPresenter> {
  /**
   * Only providers are stored, and none is called until get(). Each later get() asks every
   * provider again.
   */
  private final Provider<FootTrackContract.Model> modelProvider;

  private final Provider<FootTrackView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> extraProvider;

  public FootTrackPresenter_Factory(
      Provider<FootTrackContract.Model> modelProvider,
      Provider<FootTrackView> viewProvider,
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
   * Returns a new FootTrackPresenter on every call. No instance is kept between calls.
   */
  @Override
  public FootTrackPresenter get() {
    return provideInstance(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, extraProvider);
  }

  /**
   * Construction with model and view comes first, then the four field assignments. Until those
   * run, the fields are unset, so the constructor cannot depend on them. A throwing provider
   * aborts the build, and no half-filled presenter escapes.
   */
  public static FootTrackPresenter provideInstance(
      Provider<FootTrackContract.Model> modelProvider,
      Provider<FootTrackView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> extraProvider) {
    FootTrackPresenter instance = new FootTrackPresenter(modelProvider.get(), viewProvider.get());
    FootTrackPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    FootTrackPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    FootTrackPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    FootTrackPresenterMembersInjector.injectExtra(instance, extraProvider.get());
    return instance;
  }

  /**
   * Calls no provider. It only wraps them in a factory.
   */
  public static FootTrackPresenter_Factory create(
      Provider<FootTrackContract.Model> modelProvider,
      Provider<FootTrackView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> extraProvider) {
    return new FootTrackPresenter_Factory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, extraProvider);
  }

  /**
   * Bypasses field injection. errorHandler, application, imageLoader and appManager remain unset
   * on the returned presenter.
   */
  public static FootTrackPresenter newInstance(FootTrackContract.Model model, FootTrackView view) {
    return new FootTrackPresenter(model, view);
  }
}
