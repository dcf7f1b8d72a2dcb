/*
 * Creates CollectionPresenter objects wired to a CollectContract model and view. The constructor
 * captures six providers. get() and createPresenter() both end in the static create, which calls
 * get() on every provider, constructs the presenter with the model and view, and then sets the
 * error handler, application, image loader and app manager through
 * CollectionPresenterMembersInjector. newFactory builds a factory through a static call, and
 * newInstance builds a bare presenter with no injected fields.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

public final class CollectionPresenterFactory implements dagger.internal.Factory {
  /**
   * Feeds the first constructor argument; fetched once per created presenter.
   */
  private final Provider<com.privilio.yza.easytotravel.mvp.contract.CollectContract.CollectModel> model;

  private final Provider<com.privilio.yza.easytotravel.mvp.contract.CollectContract.CollectView> view;

  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  /**
   * Keeps the providers without calling them, so creating the factory resolves no dependency.
   */
  public CollectionPresenterFactory(Provider<com.privilio.yza.easytotravel.mvp.contract.CollectContract.CollectModel> modelProvider, Provider<com.privilio.yza.easytotravel.mvp.contract.CollectContract.CollectView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.model = modelProvider;
    this.view = viewProvider;
    this.rxErrorHandler = rxErrorHandlerProvider;
    this.application = applicationProvider;
    this.imageLoader = imageLoaderProvider;
    this.appManager = appManagerProvider;
  }

  /**
   * Typed as Object; createPresenter() gives the same result with the presenter type.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  public CollectionPresenter createPresenter() {
    return create(model, view, rxErrorHandler, application, imageLoader, appManager);
  }

  public static CollectionPresenterFactory newFactory(Provider<com.privilio.yza.easytotravel.mvp.contract.CollectContract.CollectModel> modelProvider, Provider<com.privilio.yza.easytotravel.mvp.contract.CollectContract.CollectView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new CollectionPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Bypasses the providers and the members injector entirely, so the four injected fields are left
   * as the constructor set them.
   */
  public static CollectionPresenter newInstance(com.privilio.yza.easytotravel.mvp.contract.CollectContract.CollectModel model, com.privilio.yza.easytotravel.mvp.contract.CollectContract.CollectView view) {
    return new CollectionPresenter(model, view);
  }

  public static CollectionPresenter create(Provider<com.privilio.yza.easytotravel.mvp.contract.CollectContract.CollectModel> modelProvider, Provider<com.privilio.yza.easytotravel.mvp.contract.CollectContract.CollectView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Model and view are resolved before any field is injected, and in that order. If the view
    // provider throws, no presenter is returned.
    CollectionPresenter instance = new CollectionPresenter(modelProvider.get(), viewProvider.get());
    // These four writes follow the constructor, so the presenter is only complete once create
    // returns.
    CollectionPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    CollectionPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CollectionPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CollectionPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
