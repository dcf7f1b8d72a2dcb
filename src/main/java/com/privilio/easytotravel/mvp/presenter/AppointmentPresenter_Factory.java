package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.privilio.yza.easytotravel.mvp.contract.AppointContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates AppointmentPresenter using the AppointContract.AppointModel and AppointView types. No
 * provider is consulted when the factory itself is constructed.
 */
public final class AppointmentPresenter_Factory implements Factory<AppointmentPresenter> {
  private final Provider<AppointContract.AppointModel> model;

  private final Provider<AppointContract.AppointView> view;

  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  public AppointmentPresenter_Factory(Provider<AppointContract.AppointModel> model,
      Provider<AppointContract.AppointView> view, Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application, Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    this.model = model;
    this.view = view;
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  /**
   * Delegates to createPresenter, so each call returns a separate presenter. No instance is cached
   * in this class.
   */
  @Override
  public AppointmentPresenter get() {
    return createPresenter();
  }

  public AppointmentPresenter createPresenter() {
    return createPresenterWithInjection(model, view, rxErrorHandler, application, imageLoader, appManager);
  }

  public static AppointmentPresenter_Factory create(Provider<AppointContract.AppointModel> model,
      Provider<AppointContract.AppointView> view, Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application, Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    return new AppointmentPresenter_Factory(model, view, rxErrorHandler, application, imageLoader, appManager);
  }

  /**
   * Constructs the presenter without injecting fields. The error handler, application, imageLoader
   * and appManager fields stay unset, and the caller must assign them.
   */
  public static AppointmentPresenter newPresenter(AppointContract.AppointModel model,
      AppointContract.AppointView view) {
    return new AppointmentPresenter(model, view);
  }

  public static AppointmentPresenter createPresenterWithInjection(
      Provider<AppointContract.AppointModel> model, Provider<AppointContract.AppointView> view,
      Provider<RxErrorHandler> rxErrorHandler, Provider<Application> application,
      Provider<ImageLoader> imageLoader, Provider<AppManager> appManager) {
    // Model and view reach the constructor first. The other four fields are assigned after it, so
    // the constructor sees them as null.
    AppointmentPresenter appointmentPresenter = new AppointmentPresenter(model.get(), view.get());
    // The remaining providers are read in this order, once per presenter built.
    AppointmentPresenterMembersInjector.injectRxErrorHandler(appointmentPresenter, rxErrorHandler.get());
    AppointmentPresenterMembersInjector.injectApplication(appointmentPresenter, application.get());
    AppointmentPresenterMembersInjector.injectImageLoader(appointmentPresenter, imageLoader.get());
    AppointmentPresenterMembersInjector.injectAppManager(appointmentPresenter, appManager.get());
    return appointmentPresenter;
  }
}
