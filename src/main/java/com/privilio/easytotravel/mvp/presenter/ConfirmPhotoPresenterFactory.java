/*
 * Constructs ConfirmPhotoPresenter objects whose model and view types come from
 * GroupPhotoContract. get() forwards to createPresenter(), and that to the static create, which
 * calls get() on all six stored providers. create builds the presenter from the model and view,
 * then sets the error handler, application, image loader and app manager with
 * ConfirmPhotoPresenterMembersInjector's static setters. newInstance builds one without the four
 * injected fields.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

public final class ConfirmPhotoPresenterFactory implements dagger.internal.Factory {
  /**
   * Typed GroupPhotoContract.GroupPhotoModel; the presenter's constructor must accept this type as
   * its first parameter.
   */
  private final Provider<com.privilio.yza.easytotravel.mvp.contract.GroupPhotoContract.GroupPhotoModel> model;

  /**
   * The view type also comes from GroupPhotoContract and must match the presenter's second
   * constructor parameter.
   */
  private final Provider<com.privilio.yza.easytotravel.mvp.contract.GroupPhotoContract.GroupPhotoView> view;

  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  public ConfirmPhotoPresenterFactory(Provider<com.privilio.yza.easytotravel.mvp.contract.GroupPhotoContract.GroupPhotoModel> modelProvider, Provider<com.privilio.yza.easytotravel.mvp.contract.GroupPhotoContract.GroupPhotoView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.model = modelProvider;
    this.view = viewProvider;
    this.rxErrorHandler = rxErrorHandlerProvider;
    this.application = applicationProvider;
    this.imageLoader = imageLoaderProvider;
    this.appManager = appManagerProvider;
  }

  /**
   * Each call creates a new presenter; a caller that wants one shared presenter has to keep the
   * returned object.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  public ConfirmPhotoPresenter createPresenter() {
    return create(model, view, rxErrorHandler, application, imageLoader, appManager);
  }

  public static ConfirmPhotoPresenterFactory newFactory(Provider<com.privilio.yza.easytotravel.mvp.contract.GroupPhotoContract.GroupPhotoModel> modelProvider, Provider<com.privilio.yza.easytotravel.mvp.contract.GroupPhotoContract.GroupPhotoView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new ConfirmPhotoPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Unlike create, this consults no provider and skips the four field writes.
   */
  public static ConfirmPhotoPresenter newInstance(com.privilio.yza.easytotravel.mvp.contract.GroupPhotoContract.GroupPhotoModel model, com.privilio.yza.easytotravel.mvp.contract.GroupPhotoContract.GroupPhotoView view) {
    return new ConfirmPhotoPresenter(model, view);
  }

  public static ConfirmPhotoPresenter create(Provider<com.privilio.yza.easytotravel.mvp.contract.GroupPhotoContract.GroupPhotoModel> modelProvider, Provider<com.privilio.yza.easytotravel.mvp.contract.GroupPhotoContract.GroupPhotoView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // All provider values are fetched inside this method when create is called, not when the
    // factory is built.
    ConfirmPhotoPresenter instance = new ConfirmPhotoPresenter(modelProvider.get(), viewProvider.get());
    // Injected after construction, in the same order as the members injector's injectMembers.
    ConfirmPhotoPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    ConfirmPhotoPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ConfirmPhotoPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ConfirmPhotoPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
