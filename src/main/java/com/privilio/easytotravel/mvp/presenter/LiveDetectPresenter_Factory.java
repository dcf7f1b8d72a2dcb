package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

/**
 * Builds a LiveDetectPresenter from a FaceCheckContract model and View2 view, then sets four
 * fields. Each get() returns a new presenter, since nothing is cached here.
 */
public final class LiveDetectPresenter_Factory implements Factory<LiveDetectPresenter> {
  private final Provider<com.privilio.yza.easytotravel.mvp.contract.FaceCheckContract.Model> model;

  private final Provider<com.privilio.yza.easytotravel.mvp.contract.FaceCheckContract.View2> view;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers. None of them is asked for a value until get() runs.
   */
  public LiveDetectPresenter_Factory(
      Provider<com.privilio.yza.easytotravel.mvp.contract.FaceCheckContract.Model> model,
      Provider<com.privilio.yza.easytotravel.mvp.contract.FaceCheckContract.View2> view,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.model = model;
    this.view = view;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public LiveDetectPresenter get() {
    return provideLiveDetectPresenter(model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static LiveDetectPresenter_Factory create(
      Provider<com.privilio.yza.easytotravel.mvp.contract.FaceCheckContract.Model> model,
      Provider<com.privilio.yza.easytotravel.mvp.contract.FaceCheckContract.View2> view,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new LiveDetectPresenter_Factory(model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * The model and view are resolved first for the constructor, then the fields are set in a fixed
   * order. The constructor therefore still sees errorHandler, application, imageLoader and
   * appManager unset. If any provider throws, the half-built presenter is dropped and the
   * exception propagates.
   */
  public static LiveDetectPresenter provideLiveDetectPresenter(
      Provider<com.privilio.yza.easytotravel.mvp.contract.FaceCheckContract.Model> model,
      Provider<com.privilio.yza.easytotravel.mvp.contract.FaceCheckContract.View2> view,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    LiveDetectPresenter instance = new LiveDetectPresenter(model.get(), view.get());
    // This list must match injectMembers in LiveDetectPresenterMembersInjector. A field added only
    // there stays unset on presenters from get().
    LiveDetectPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    LiveDetectPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    LiveDetectPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    LiveDetectPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Runs no field injection, so the four fields keep whatever the presenter gives them itself.
   */
  public static LiveDetectPresenter newLiveDetectPresenter(
      com.privilio.yza.easytotravel.mvp.contract.FaceCheckContract.Model model,
      com.privilio.yza.easytotravel.mvp.contract.FaceCheckContract.View2 view) {
    return new LiveDetectPresenter(model, view);
  }
}
