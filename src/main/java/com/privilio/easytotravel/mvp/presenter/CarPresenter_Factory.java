/*
 * Produces a new CarPresenter on each request from six providers that are held but not called
 * until then. provideInstance resolves model and view for the constructor, then sets the error
 * handler, application, image loader and app manager through CarPresenter_MembersInjector's static
 * setters, calling each provider once. newInstance builds from ready model and view objects and
 * sets none of those four fields. Model and view use the ServiceContract interfaces.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the CarPresenter from its model and view, then sets the four injected fields. Each get() returns a
 * new presenter.
 */
public final class CarPresenter_Factory implements Factory<CarPresenter> {
  /**
   * Asked once per presenter, so whether presenters share a model depends on what this provider
   * returns when it is called more than once.
   */
  private final Provider<com.privilio.yza.easytotravel.mvp.contract.ServiceContract.ServiceModel> modelProvider;
  private final Provider<com.privilio.yza.easytotravel.mvp.contract.ServiceContract.ServiceView> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * Only saves the providers; none of them is called here, so building the factory triggers no
   * dependency creation.
   */
  public CarPresenter_Factory(
      Provider<com.privilio.yza.easytotravel.mvp.contract.ServiceContract.ServiceModel> modelProvider,
      Provider<com.privilio.yza.easytotravel.mvp.contract.ServiceContract.ServiceView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public CarPresenter get() {
    // Delegates with the stored providers, so each call yields a separate presenter and six
    // provider lookups.
    return provideInstance(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * None of the injected fields is set yet while the constructor runs, so the constructor must
   * not read them.
   */
  public static CarPresenter provideInstance(
      Provider<com.privilio.yza.easytotravel.mvp.contract.ServiceContract.ServiceModel> modelProvider,
      Provider<com.privilio.yza.easytotravel.mvp.contract.ServiceContract.ServiceView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // Java's left-to-right argument evaluation resolves the model before the view; an exception
    // from either means no presenter is created.
    CarPresenter instance = new CarPresenter(modelProvider.get(), viewProvider.get());
    // The four setters run in a fixed order and each calls its provider exactly once; if one
    // throws, the instance built so far is dropped.
    CarPresenter_MembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    CarPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    CarPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CarPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static CarPresenter_Factory create(
      Provider<com.privilio.yza.easytotravel.mvp.contract.ServiceContract.ServiceModel> modelProvider,
      Provider<com.privilio.yza.easytotravel.mvp.contract.ServiceContract.ServiceView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new CarPresenter_Factory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Skips providers and field injection; this method leaves the returned presenter's four injected
   * fields unassigned.
   */
  public static CarPresenter newInstance(com.privilio.yza.easytotravel.mvp.contract.ServiceContract.ServiceModel model, com.privilio.yza.easytotravel.mvp.contract.ServiceContract.ServiceView view) {
    return new CarPresenter(model, view);
  }
}
