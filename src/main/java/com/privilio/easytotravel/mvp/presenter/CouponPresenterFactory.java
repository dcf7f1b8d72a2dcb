/*
 * Creates a CouponPresenter by constructing it with a model and view and then filling four more
 * fields through CouponPresenterMembersInjector's static setters. get() and createPresenter() both
 * reach the static create, which resolves every stored provider at call time. newFactory wraps the
 * constructor, and newInstance constructs without any field injection.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

/**
 * Returns a new CouponPresenter from each get(), wired with CouponContract.Model and
 * CouponView. Only providers are stored.
 */
public final class CouponPresenterFactory implements dagger.internal.Factory {
  /**
   * Model provider; its value becomes the first constructor argument of each presenter.
   */
  private final Provider<com.privilio.yza.easytotravel.mvp.contract.CouponContract.Model> model;

  private final Provider<com.privilio.yza.easytotravel.mvp.contract.CouponContract.CouponView> view;

  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  /**
   * Only assigns fields, so a provider that cannot supply a value is not noticed until a presenter
   * is requested.
   */
  public CouponPresenterFactory(Provider<com.privilio.yza.easytotravel.mvp.contract.CouponContract.Model> modelProvider, Provider<com.privilio.yza.easytotravel.mvp.contract.CouponContract.CouponView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.model = modelProvider;
    this.view = viewProvider;
    this.rxErrorHandler = rxErrorHandlerProvider;
    this.application = applicationProvider;
    this.imageLoader = imageLoaderProvider;
    this.appManager = appManagerProvider;
  }

  /**
   * Returns Object; use createPresenter() to get the CouponPresenter type without a cast.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  public CouponPresenter createPresenter() {
    return create(model, view, rxErrorHandler, application, imageLoader, appManager);
  }

  public static CouponPresenterFactory newFactory(Provider<com.privilio.yza.easytotravel.mvp.contract.CouponContract.Model> modelProvider, Provider<com.privilio.yza.easytotravel.mvp.contract.CouponContract.CouponView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new CouponPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Constructs from ready values with no provider calls; errorHandler, application, imageLoader
   * and appManager are left as the constructor sets them.
   */
  public static CouponPresenter newInstance(com.privilio.yza.easytotravel.mvp.contract.CouponContract.Model model, com.privilio.yza.easytotravel.mvp.contract.CouponContract.CouponView view) {
    return new CouponPresenter(model, view);
  }

  public static CouponPresenter create(Provider<com.privilio.yza.easytotravel.mvp.contract.CouponContract.Model> modelProvider, Provider<com.privilio.yza.easytotravel.mvp.contract.CouponContract.CouponView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // The model provider is called before the view provider because Java evaluates arguments left
    // to right. An exception from either means nothing is injected.
    CouponPresenter instance = new CouponPresenter(modelProvider.get(), viewProvider.get());
    // Each setter is a single field write; the presenter is returned only after all four succeed.
    CouponPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    CouponPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CouponPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CouponPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
