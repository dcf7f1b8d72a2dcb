/*
 * Produces ComparePresenter instances whose model is typed CompareContract.CompareModel2 and whose
 * view is CompareContract.CompareView. Each get() runs createPresenter(), which passes the stored
 * providers to the static create. create pulls a value from all six providers, constructs the
 * presenter with the model and view, and then assigns the other four through
 * ComparePresenterMembersInjector. The factory keeps no presenter, so nothing is cached between
 * calls.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

public final class ComparePresenterFactory implements dagger.internal.Factory {
  /**
   * The model type is CompareModel2; the presenter constructor, newFactory, newInstance and create
   * all use this same type, so they must change together.
   */
  private final Provider<com.privilio.yza.easytotravel.mvp.contract.CompareContract.CompareModel2> model;

  private final Provider<com.privilio.yza.easytotravel.mvp.contract.CompareContract.CompareView> view;

  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  /**
   * Stores the six providers in the order create expects them.
   */
  public ComparePresenterFactory(Provider<com.privilio.yza.easytotravel.mvp.contract.CompareContract.CompareModel2> modelProvider, Provider<com.privilio.yza.easytotravel.mvp.contract.CompareContract.CompareView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.model = modelProvider;
    this.view = viewProvider;
    this.rxErrorHandler = rxErrorHandlerProvider;
    this.application = applicationProvider;
    this.imageLoader = imageLoaderProvider;
    this.appManager = appManagerProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public ComparePresenter createPresenter() {
    return create(model, view, rxErrorHandler, application, imageLoader, appManager);
  }

  /**
   * Equivalent to the constructor; each call returns a separate factory over the same providers.
   */
  public static ComparePresenterFactory newFactory(Provider<com.privilio.yza.easytotravel.mvp.contract.CompareContract.CompareModel2> modelProvider, Provider<com.privilio.yza.easytotravel.mvp.contract.CompareContract.CompareView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new ComparePresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Plain construction with no injection; the error handler, application, image loader and app
   * manager fields are not touched.
   */
  public static ComparePresenter newInstance(com.privilio.yza.easytotravel.mvp.contract.CompareContract.CompareModel2 model, com.privilio.yza.easytotravel.mvp.contract.CompareContract.CompareView view) {
    return new ComparePresenter(model, view);
  }

  public static ComparePresenter create(Provider<com.privilio.yza.easytotravel.mvp.contract.CompareContract.CompareModel2> modelProvider, Provider<com.privilio.yza.easytotravel.mvp.contract.CompareContract.CompareView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Model and view come from the providers on every call, so two presenters share them only if
    // those providers return the same object.
    ComparePresenter instance = new ComparePresenter(modelProvider.get(), viewProvider.get());
    // Assignments run after construction and stop at the first provider that throws, leaving a
    // partly filled presenter that create never returns.
    ComparePresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    ComparePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ComparePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ComparePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
