/*
 * Builds CityLocatePresenter instances from six providers. The model and view go to the
 * constructor, and the other four values are then written into the presenter through
 * CityLocatePresenterMembersInjector's static methods. get() goes through createPresenter() into
 * the static create, which calls get() on all six providers each time, so every call yields a new
 * presenter. newInstance only constructs and leaves the four injected fields unset, for callers
 * that inject them another way.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

public final class CityLocatePresenterFactory implements dagger.internal.Factory {
  private final Provider<com.privilio.yza.easytotravel.mvp.contract.CityLocateContract.Model> model;

  private final Provider<com.privilio.yza.easytotravel.mvp.contract.CityLocateContract.View> view;

  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  /**
   * Stores references only; no provider is queried before get(), createPresenter() or create().
   */
  public CityLocatePresenterFactory(Provider<com.privilio.yza.easytotravel.mvp.contract.CityLocateContract.Model> modelProvider, Provider<com.privilio.yza.easytotravel.mvp.contract.CityLocateContract.View> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.model = modelProvider;
    this.view = viewProvider;
    this.rxErrorHandler = rxErrorHandlerProvider;
    this.application = applicationProvider;
    this.imageLoader = imageLoaderProvider;
    this.appManager = appManagerProvider;
  }

  /**
   * Declared to return Object, so callers that need the presenter type call createPresenter()
   * instead or cast.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  public CityLocatePresenter createPresenter() {
    return create(model, view, rxErrorHandler, application, imageLoader, appManager);
  }

  public static CityLocatePresenterFactory newFactory(Provider<com.privilio.yza.easytotravel.mvp.contract.CityLocateContract.Model> modelProvider, Provider<com.privilio.yza.easytotravel.mvp.contract.CityLocateContract.View> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new CityLocatePresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * No provider is involved and no field injection happens here; errorHandler, application,
   * imageLoader and appManager hold whatever the constructor leaves in them.
   */
  public static CityLocatePresenter newInstance(com.privilio.yza.easytotravel.mvp.contract.CityLocateContract.Model model, com.privilio.yza.easytotravel.mvp.contract.CityLocateContract.View view) {
    return new CityLocatePresenter(model, view);
  }

  public static CityLocatePresenter create(Provider<com.privilio.yza.easytotravel.mvp.contract.CityLocateContract.Model> modelProvider, Provider<com.privilio.yza.easytotravel.mvp.contract.CityLocateContract.View> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // The constructor runs before the four assignments below, so any use of those fields inside it
    // sees them unset. Values are passed on without null checks.
    CityLocatePresenter instance = new CityLocatePresenter(modelProvider.get(), viewProvider.get());
    // Same order as injectMembers in the members injector, so both paths fill the presenter alike.
    CityLocatePresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    CityLocatePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CityLocatePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CityLocatePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
