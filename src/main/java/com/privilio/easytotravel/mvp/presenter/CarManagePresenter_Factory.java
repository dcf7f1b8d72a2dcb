/*
 * Turns six stored providers into new CarManagePresenter objects. The constructor and create only
 * keep the providers, and get() passes them to the static provideInstance. That method calls each
 * provider once, hands model and view to the presenter's constructor, then assigns the other four
 * values through the static setters of CarManagePresenter_MembersInjector. newInstance is a
 * separate path that takes ready objects and injects no fields. Model and view are typed by the
 * SupplierSearchContract interfaces, so a provider of another type does not compile.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the CarManagePresenter from its model and view, then sets the four injected fields. Each get() returns a
 * new presenter.
 */
public final class CarManagePresenter_Factory implements Factory<CarManagePresenter> {
  /**
   * Kept for the factory's whole lifetime and asked again on each get(), so presenters share a
   * model only if this provider returns the same object every time.
   */
  private final Provider<com.privilio.yza.easytotravel.mvp.contract.SupplierSearchContract.SupplierSearchModel> modelProvider;
  private final Provider<com.privilio.yza.easytotravel.mvp.contract.SupplierSearchContract.SupplierSearchView> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * Storing providers rather than values puts off every lookup until a presenter is requested, so
   * building the factory creates no model, view or framework object.
   */
  public CarManagePresenter_Factory(
      Provider<com.privilio.yza.easytotravel.mvp.contract.SupplierSearchContract.SupplierSearchModel> modelProvider,
      Provider<com.privilio.yza.easytotravel.mvp.contract.SupplierSearchContract.SupplierSearchView> viewProvider,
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
  public CarManagePresenter get() {
    // Passes the stored providers straight through, so two get() calls build two presenters and
    // ask each provider twice.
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
  public static CarManagePresenter provideInstance(
      Provider<com.privilio.yza.easytotravel.mvp.contract.SupplierSearchContract.SupplierSearchModel> modelProvider,
      Provider<com.privilio.yza.easytotravel.mvp.contract.SupplierSearchContract.SupplierSearchView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // Java evaluates arguments left to right, so the model provider is asked before the view
    // provider; if either throws, no presenter is built.
    CarManagePresenter instance = new CarManagePresenter(modelProvider.get(), viewProvider.get());
    // The order of these setters fixes the order in which the four remaining providers are
    // queried; if a later one throws, the partly filled instance is never returned.
    CarManagePresenter_MembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    CarManagePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    CarManagePresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CarManagePresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static CarManagePresenter_Factory create(
      Provider<com.privilio.yza.easytotravel.mvp.contract.SupplierSearchContract.SupplierSearchModel> modelProvider,
      Provider<com.privilio.yza.easytotravel.mvp.contract.SupplierSearchContract.SupplierSearchView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new CarManagePresenter_Factory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Takes ready objects instead of providers and assigns none of the four injected fields, so a
   * caller on this path has to set them, for example through the injector's static setters.
   */
  public static CarManagePresenter newInstance(com.privilio.yza.easytotravel.mvp.contract.SupplierSearchContract.SupplierSearchModel model, com.privilio.yza.easytotravel.mvp.contract.SupplierSearchContract.SupplierSearchView view) {
    return new CarManagePresenter(model, view);
  }
}
