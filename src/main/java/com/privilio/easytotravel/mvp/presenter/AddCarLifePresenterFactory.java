/*
 * Supplies AddCarLifePresenter for dependency injection. get() and the static provideInstance draw
 * one value from each of six providers and pass the four extra values to
 * AddCarLifePresenterMembersInjector once the presenter exists. create only wraps the providers in
 * a factory, and newInstance builds a presenter from a model and view that are already at hand.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the AddCarLifePresenter from its model and view, then sets the four injected fields. Each get() returns a
 * new presenter.
 */
public final class AddCarLifePresenterFactory implements Factory<AddCarLifePresenter> {
  /**
   * Each provider is called once per get(); its own scope decides whether the same object comes
   * back each time.
   */
  private final Provider<com.privilio.yza.easytotravel.mvp.contract.AddCarLifeContract.Model> modelProvider;
  private final Provider<com.privilio.yza.easytotravel.mvp.contract.AddCarLifeContract.View> viewProvider;
  /**
   * These four supply the fields set after construction: error handler, application, image loader
   * and app manager.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * Only stores the providers; nothing is fetched until get() runs.
   */
  public AddCarLifePresenterFactory(
      Provider<com.privilio.yza.easytotravel.mvp.contract.AddCarLifeContract.Model> modelProvider,
      Provider<com.privilio.yza.easytotravel.mvp.contract.AddCarLifeContract.View> viewProvider,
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
  public AddCarLifePresenter get() {
    // Delegates to provideInstance, so get() and the static path build presenters in the same way.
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
  public static AddCarLifePresenter provideInstance(
      Provider<com.privilio.yza.easytotravel.mvp.contract.AddCarLifeContract.Model> modelProvider,
      Provider<com.privilio.yza.easytotravel.mvp.contract.AddCarLifeContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // Model and view are fetched first because the constructor needs them. The other four
    // providers are then called in this order, so if one of them throws, no presenter is returned.
    AddCarLifePresenter instance = new AddCarLifePresenter(modelProvider.get(), viewProvider.get());
    AddCarLifePresenterMembersInjector.injectMErrorHandler(instance, rxErrorHandlerProvider.get());
    AddCarLifePresenterMembersInjector.injectMApplication(instance, applicationProvider.get());
    AddCarLifePresenterMembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    AddCarLifePresenterMembersInjector.injectMAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Behaves like the constructor and fetches nothing.
   */
  public static AddCarLifePresenterFactory create(
      Provider<com.privilio.yza.easytotravel.mvp.contract.AddCarLifeContract.Model> modelProvider,
      Provider<com.privilio.yza.easytotravel.mvp.contract.AddCarLifeContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new AddCarLifePresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Calls only the constructor, so the four injected fields keep their defaults unless the caller
   * sets them.
   */
  public static AddCarLifePresenter newInstance(com.privilio.yza.easytotravel.mvp.contract.AddCarLifeContract.Model model, com.privilio.yza.easytotravel.mvp.contract.AddCarLifeContract.View view) {
    return new AddCarLifePresenter(model, view);
  }
}
