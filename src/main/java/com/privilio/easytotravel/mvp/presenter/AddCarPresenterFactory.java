/*
 * Supplies AddCarPresenter for dependency injection. The model and view come from
 * SupplierCarEditContract, and the view has the type View2. get() and provideInstance draw one
 * value from each of six providers and set the four extra values through
 * AddCarPresenterMembersInjector. create only wraps the providers, and newInstance builds a
 * presenter from a model and view already at hand.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

/**
 * Builds the AddCarPresenter from its model and view, then sets the four injected fields. Each get() returns a
 * new presenter.
 */
public final class AddCarPresenterFactory implements Factory<AddCarPresenter> {
  /**
   * Called once per get(), like every provider here; whether it returns the same model each time
   * depends on how it is scoped.
   */
  private final Provider<com.privilio.yza.easytotravel.mvp.contract.SupplierCarEditContract.Model> modelProvider;
  private final Provider<com.privilio.yza.easytotravel.mvp.contract.SupplierCarEditContract.View2> viewProvider;
  /**
   * These four feed the fields set after construction: error handler, application, image loader
   * and app manager.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public AddCarPresenterFactory(
      Provider<com.privilio.yza.easytotravel.mvp.contract.SupplierCarEditContract.Model> modelProvider,
      Provider<com.privilio.yza.easytotravel.mvp.contract.SupplierCarEditContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public AddCarPresenter get() {
    // Same path as the static provideInstance, so both build presenters in the same way.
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
  public static AddCarPresenter provideInstance(
      Provider<com.privilio.yza.easytotravel.mvp.contract.SupplierCarEditContract.Model> modelProvider,
      Provider<com.privilio.yza.easytotravel.mvp.contract.SupplierCarEditContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The constructor gets only model and view; the other providers are called afterwards in this
    // order, and a throw from any of them means no presenter is returned.
    AddCarPresenter instance = new AddCarPresenter(modelProvider.get(), viewProvider.get());
    AddCarPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    AddCarPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    AddCarPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AddCarPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor; nothing is fetched here.
   */
  public static AddCarPresenterFactory create(
      Provider<com.privilio.yza.easytotravel.mvp.contract.SupplierCarEditContract.Model> modelProvider,
      Provider<com.privilio.yza.easytotravel.mvp.contract.SupplierCarEditContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AddCarPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Skips the members injector, so the error handler, application, image loader and app manager
   * stay unset unless the caller sets them.
   */
  public static AddCarPresenter newInstance(com.privilio.yza.easytotravel.mvp.contract.SupplierCarEditContract.Model model, com.privilio.yza.easytotravel.mvp.contract.SupplierCarEditContract.View2 view) {
    return new AddCarPresenter(model, view);
  }
}
